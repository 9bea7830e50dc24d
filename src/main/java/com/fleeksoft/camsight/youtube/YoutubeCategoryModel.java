/*
 * Room stores id and title in youtube_category, while priority is set at run time and only drives
 * compareTo.
 */
package com.fleeksoft.camsight.youtube;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * A video category. priority is not stored; sorting puts the highest priority first.
 */
@Entity(tableName = "youtube_category")
public class YoutubeCategoryModel implements Comparable<YoutubeCategoryModel> {
    @PrimaryKey
    public int id;

    public String title;

    @Ignore
    private long priority;

    public YoutubeCategoryModel() {
    }

    @Ignore
    public YoutubeCategoryModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(YoutubeCategoryModel other) {
        // The arguments are swapped so the order is descending, e.g. priorities 5 and 9 put 9
        // first; Long.compare avoids the overflow a subtraction could hit.
        return Long.compare(other.priority, priority);
    }
}
