/*
 * Holds the display and answer state of one text item: a numeric state, a color, an index, the
 * text, the student answer beside Answer and digitalAnswer, type codes, an x/y position and a
 * click flag. It has no logic. Fields start at sentinels (-1 for numbers, empty strings, state 0,
 * clicks enabled), so an item that was never set up can be recognised by those values.
 */
package com.zenreren.znbkxx.teacher.model;

public class TextInfo {

    /**
     * 0 hide show
     * 1 select
     * 2 selected
     * 3 show
     */
    private int state = 0;

    private int color = -1;
    /**
     * Index is a boxed Integer, so setIndex(null) is accepted, and unboxing the result of
     * getIndex() into an int then throws NullPointerException; Type and stuType behave the same
     * way.
     */
    private Integer Index = -1;// 索引 同时待分配成绩下标
    private String Text = "";

    private String stuAnswer = "";

    private String Answer = "";// 标准答案 含 空格

    private String digitalAnswer = "";// 纯数字 标准答案

    private Integer Type = -1;// 试题题型 统计用
    private Integer stuType = -1;// 学生答题 判分状态
    private int x = -1;
    private int y = -1;

    private boolean enableClick = true;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getDigitalAnswer() {
        return digitalAnswer;
    }

    public void setDigitalAnswer(String digitalAnswer) {
        this.digitalAnswer = digitalAnswer;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public Integer getStuType() {
        return stuType;
    }

    public void setStuType(Integer stuType) {
        this.stuType = stuType;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public boolean isEnableClick() {
        return enableClick;
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }
}
