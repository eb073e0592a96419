/*
 * Groups a genre name, a question ID and a paper ID. The only constructor sets all three, and
 * setters can change each afterwards.
 */
package com.zenreren.znbkxx.teacher.model;

public class ListQuesBean {
    /**
     * The "" initialisers are always overwritten by the constructor, so passing null leaves a
     * field null. Because a constructor is declared, there is no no-argument one.
     */
    private String GenreName = "";
    private String QuesID = "";
    private String PaperID = "";

    public ListQuesBean(String genreName, String quesID, String paperID) {
        GenreName = genreName;
        QuesID = quesID;
        PaperID = paperID;
    }

    public String getGenreName() {
        return GenreName;
    }

    public void setGenreName(String genreName) {
        GenreName = genreName;
    }

    public String getQuesID() {
        return QuesID;
    }

    public void setQuesID(String quesID) {
        QuesID = quesID;
    }

    public String getPaperID() {
        return PaperID;
    }

    public void setPaperID(String paperID) {
        PaperID = paperID;
    }
}
