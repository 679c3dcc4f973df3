/*
 * Argument set for a bind request, built only through the nested Builder. The Builder constructor
 * requires five values, while lastDeviceId and lastUuid are optional. BindArgs itself has getters
 * but no setters, so its values cannot change once it is built.
 */
package com.calverex.fitment.sdk.api.hasnet.bean;

public class BindArgs {
    private String devId;
    private String uuid;
    private String taskId;
    private String roomId;
    private String groupId;
    private String lastDeviceId;
    private String lastUuid;

    public String getDevId() {
        return devId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLastDeviceId() {
        return lastDeviceId;
    }

    public String getLastUuid() {
        return lastUuid;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Private, so Builder.build() is the only way to create one; it copies all seven values as
     * they stand at that moment.
     */
    private BindArgs(Builder builder) {
        devId = builder.devId;
        uuid = builder.uuid;
        taskId = builder.taskId;
        roomId = builder.roomId;
        groupId = builder.groupId;
        lastDeviceId = builder.lastDeviceId;
        lastUuid = builder.lastUuid;
    }

    public static class Builder {
        private String devId;
        private String uuid;
        private String taskId;
        private String roomId;
        private String groupId;
        private String lastDeviceId;
        private String lastUuid;

        /**
         * Sets the five required values. lastDeviceId and lastUuid stay null unless set, e.g. new
         * Builder("d1","u1","t1","r1","g1").build() returns null from getLastUuid().
         */
        public Builder(String devId, String uuid, String taskId, String roomId, String groupId) {
            this.devId = devId;
            this.uuid = uuid;
            this.taskId = taskId;
            this.roomId = roomId;
            this.groupId = groupId;
        }

        /**
         * Each call makes a new BindArgs, so one Builder can produce several, and changing the
         * Builder afterwards leaves them untouched.
         */
        public BindArgs build() { return new BindArgs(this); }

        /**
         * Both optional setters return the same Builder for chaining.
         */
        public Builder setLastDeviceId(String lastDeviceId) {
            this.lastDeviceId = lastDeviceId;
            return this;
        }

        public Builder setLastUuid(String lastUuid) {
            this.lastUuid = lastUuid;
            return this;
        }
    }
}
