/*
 * Plain data holder for one task offer: ids, up to four sub-tasks each with a title, description
 * and points string, overall points, links and two done flags. It is filled either through the
 * full constructor or through the no-argument constructor and the setters, and each getter returns
 * the stored field unchanged. Implementing Serializable lets whole instances be written out with
 * Java serialization, which works because every field is a primitive or a String.
 */
package com.selririo.Modal;

import java.io.Serializable;

/**
 * HOT TASK MODEL
 */

public class HotTaskModel implements Serializable {
    /**
     * The only int fields; they default to 0 when the no-argument constructor is used.
     */
    private int id, type;
    /**
     * Every other value, points included, is a String, so callers doing arithmetic on points must
     * parse them and handle null or non-numeric text.
     */
    private String name, logo, package_name, app_id, time_duration, affiliate_link,
            task1, task1_desc, task1_points,
            task2, task2_desc, task2_points,
            task3, task3_desc, task3_points,
            task4, task4_desc, task4_points,
            remark, points, secreat_key, description, task_btnname;
    /**
     * Two separate completion flags, both false until set.
     */
    private boolean is_done_before, is_newdone_before;

    /**
     * Leaves every String null, the ints 0 and the flags false; fields are then set one by one
     * through the setters.
     */
    public HotTaskModel() {
    }


    /**
     * Parameter order differs from field order: affiliate_link comes after remark, and type,
     * points, secreat_key, description and task_btnname come last, so swapping two adjacent String
     * arguments still compiles and silently stores values in the wrong fields.
     */
    public HotTaskModel(int id, String name, String logo, String package_name, String app_id, String time_duration, String task1, String task1_desc, String task1_p, String task2, String task2_desc, String task2_p, String task3, String task3_desc, String task3_p, String task4, String task4_desc, String task4_p, String remark, String affiliate_link, boolean is_done_before, boolean is_newdone_before, int type, String points, String secreat_key, String description, String task_btnname) {

        this.id = id;
        this.name = name;
        this.package_name = package_name;
        this.logo = logo;
        this.app_id = app_id;
        this.time_duration = time_duration;
        this.type = type;
        this.affiliate_link = affiliate_link;
        this.is_done_before = is_done_before;
        this.is_newdone_before = is_newdone_before;

        // Each sub-task is stored as a title, description and points triple; the taskN_p argument
        // goes into the matching taskN_points field.
        this.task1 = task1;
        this.task1_desc = task1_desc;
        this.task1_points = task1_p;

        this.task2 = task2;
        this.task2_desc = task2_desc;
        this.task2_points = task2_p;

        this.task3 = task3;
        this.task3_desc = task3_desc;
        this.task3_points = task3_p;

        this.task4 = task4;
        this.task4_desc = task4_desc;
        this.task4_points = task4_p;

        this.remark = remark;

        this.points = points;
        this.secreat_key = secreat_key;
        this.description = description;
        this.task_btnname = task_btnname;
    }

    /**
     * Getter for the second flag, using a get prefix, while the first flag's getter is
     * is_done_before().
     */
    public boolean getIs_newdone_before() {
        return is_newdone_before;
    }

    public void setIs_newdone_before(boolean is_newdone_before) {
        this.is_newdone_before = is_newdone_before;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getTime_duration() {
        return time_duration;
    }

    public void setTime_duration(String time_duration) {
        this.time_duration = time_duration;
    }

    public String getAffiliate_link() {
        return affiliate_link;
    }

    public void setAffiliate_link(String affiliate_link) {
        this.affiliate_link = affiliate_link;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTask1() {
        return task1;
    }

    public void setTask1(String task1) {
        this.task1 = task1;
    }

    public String getTask1_desc() {
        return task1_desc;
    }

    public void setTask1_desc(String task1_desc) {
        this.task1_desc = task1_desc;
    }

    /**
     * Returns the first sub-task's points text exactly as passed in; no parsing or default is
     * applied, so it may be null.
     */
    public String getTask1_points() {
        return task1_points;
    }

    public void setTask1_points(String task1_points) {
        this.task1_points = task1_points;
    }

    public String getTask2() {
        return task2;
    }

    public void setTask2(String task2) {
        this.task2 = task2;
    }

    public String getTask2_desc() {
        return task2_desc;
    }

    public void setTask2_desc(String task2_desc) {
        this.task2_desc = task2_desc;
    }

    public String getTask2_points() {
        return task2_points;
    }

    public void setTask2_points(String task2_points) {
        this.task2_points = task2_points;
    }

    public String getTask3() {
        return task3;
    }

    public void setTask3(String task3) {
        this.task3 = task3;
    }

    public String getTask3_desc() {
        return task3_desc;
    }

    public void setTask3_desc(String task3_desc) {
        this.task3_desc = task3_desc;
    }

    public String getTask3_points() {
        return task3_points;
    }

    public void setTask3_points(String task3_points) {
        this.task3_points = task3_points;
    }

    public String getTask4() {
        return task4;
    }

    public void setTask4(String task4) {
        this.task4 = task4;
    }

    public String getTask4_desc() {
        return task4_desc;
    }

    public void setTask4_desc(String task4_desc) {
        this.task4_desc = task4_desc;
    }

    public String getTask4_points() {
        return task4_points;
    }

    public void setTask4_points(String task4_points) {
        this.task4_points = task4_points;
    }

    /**
     * Accessor for the first flag, named is_done_before() instead of following the getIs_ pattern
     * used by its setter and by getIs_newdone_before().
     */
    public boolean is_done_before() {
        return is_done_before;
    }

    public void setIs_done_before(boolean is_done_before) {
        this.is_done_before = is_done_before;
    }

    /**
     * Type code as given to the constructor or setType; this class attaches no meaning to
     * particular values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Overall points as a String, separate from the four per-sub-task point fields; nothing here
     * keeps it equal to their sum.
     */
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * A normal non-transient field, so it is included whenever the object is serialized.
     */
    public String getSecreat_key() {
        return secreat_key;
    }

    public void setSecreat_key(String secreat_key) {
        this.secreat_key = secreat_key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Button text for the task, returned unchanged.
     */
    public String getTask_btnname() {
        return task_btnname;

    }

    public void setTask_btnname(String task_btnname) {
        this.task_btnname = task_btnname;
    }
}
