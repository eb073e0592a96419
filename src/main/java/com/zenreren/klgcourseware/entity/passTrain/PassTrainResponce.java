package com.zenreren.klgcourseware.entity.passTrain;

/**
 * Reply of the word-book check: Status 1 means success, Data.IsInWordBook 1 means already in the book.
 */
public class PassTrainResponce {
    private int Status;
    private WordBookState Data;

    public int getStatus() {
        return Status;
    }

    public WordBookState getData() {
        return Data;
    }

    public static class WordBookState {
        private int IsInWordBook;

        public int getIsInWordBook() {
            return IsInWordBook;
        }
    }
}
