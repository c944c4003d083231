/*
 * Serializable record of one item's fields, with a final id, mostly nullable boxed values, and
 * only pinned and timestamp as primitives. Every field except id can be reassigned after
 * construction.
 */
package app.schedule;

import java.io.Serializable;

public final class StoredSettings implements Serializable {
    public final String id;
    public String title;
    public Boolean completed;
    public boolean pinned;
    public Boolean archived;
    public Boolean deleted;
    public String note;
    public Integer priority;
    public Integer position;
    public Boolean starred;
    public String color;
    public String summary;
    public String description;
    public String location;
    public Boolean reminder;
    public Boolean repeating;
    public String repeatRule;
    /**
     * Typed as TimeSlot, unlike repeatRule, which is a plain String.
     */
    public TimeSlot repeatType;
    public long timestamp;
    public String owner;
    /**
     * Not set by the constructor, so it starts as null until assigned.
     */
    public Integer sortIndex;
    /**
     * Takes every field except sortIndex, in declaration order; boxed arguments may be null and
     * are stored as given.
     */
    public StoredSettings(String id, String title, Boolean completed, boolean pinned, Boolean archived, Boolean deleted, String note, Integer priority, Integer position, Boolean starred, String color, String summary, String description, String location, Boolean reminder, Boolean repeating, String repeatRule, TimeSlot repeatType, long timestamp, String owner) {
        this.id = id;
        this.title = title;
        this.completed = completed;
        this.pinned = pinned;
        this.archived = archived;
        this.deleted = deleted;
        this.note = note;
        this.priority = priority;
        this.position = position;
        this.starred = starred;
        this.color = color;
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.reminder = reminder;
        this.repeating = repeating;
        this.repeatRule = repeatRule;
        this.repeatType = repeatType;
        this.timestamp = timestamp;
        this.owner = owner;
    }
}
