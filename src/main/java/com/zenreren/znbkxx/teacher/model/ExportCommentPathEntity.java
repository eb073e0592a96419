/*
 * Wraps a single export path string. It is null until set, and the setter stores any value without
 * checks.
 */
package com.zenreren.znbkxx.teacher.model;

public class ExportCommentPathEntity {

    private String ExportPaperPath;

    public String getExportPaperPath() {
        return ExportPaperPath;
    }

    public void setExportPaperPath(String exportPaperPath) {
        ExportPaperPath = exportPaperPath;
    }
}
