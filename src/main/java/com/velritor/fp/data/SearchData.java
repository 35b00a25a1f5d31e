package com.velritor.fp.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored search, a row of the search_history table. SearchDao matches on search_string and
 * orders by time.
 */
@DatabaseTable(tableName = "search_history")
public class SearchData {

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(columnName = "search_string")
    private String search;

    /**
     * When the search was made, in milliseconds.
     */
    @DatabaseField(columnName = "time")
    private long time;

    /**
     * For the database, which fills the fields of a row it reads.
     */
    public SearchData() {
    }

    public SearchData(String search, long time) {
        this.search = search;
        this.time = time;
    }

    public String getSearch() {
        return search;
    }
}
