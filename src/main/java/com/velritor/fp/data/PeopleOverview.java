/*
 * Three counters kept as Strings, so arithmetic on them needs parsing and must handle null; the
 * serialVersionUID equals NeedyDetail's.
 */
package com.velritor.fp.data;

import java.io.Serializable;

public class PeopleOverview implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6713095091064707004L;

    /**
     * to_help : 1
     * need_help : 1
     * pair_num : 0
     */

    private String to_help;
    private String need_help;
    private String pair_num;

    public String getTo_help() {
        return to_help;
    }

    public void setTo_help(String to_help) {
        this.to_help = to_help;
    }

    public String getNeed_help() {
        return need_help;
    }

    public void setNeed_help(String need_help) {
        this.need_help = need_help;
    }

    public String getPair_num() {
        return pair_num;
    }

    public void setPair_num(String pair_num) {
        this.pair_num = pair_num;
    }
}
