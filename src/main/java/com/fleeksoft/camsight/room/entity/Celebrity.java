package com.fleeksoft.camsight.room.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One celebrity name; also read by Gson from the "results" of CelebrityModel (JSON "query").
 */
@Entity(tableName = "celebrity")
public class Celebrity {
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "cel_name")
    private String query;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
