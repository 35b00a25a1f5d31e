package com.velritor.fp.data;

import java.io.Serializable;

/**
 * One selectable phrase on the peach screen, handed to WriteActivity as an extra.
 */
public class PeachData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private boolean check;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
