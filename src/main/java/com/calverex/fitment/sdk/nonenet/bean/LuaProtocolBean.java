/*
 * Message body for Lua file exchanges, carrying a request type, engine version, file name, size,
 * file contents and a table of pid mappings. Fields start as empty strings, zero and an empty list
 * rather than null. The static strings name the request types reqType can carry.
 */
package com.calverex.fitment.sdk.nonenet.bean;

import com.calverex.fitment.sdk.api.model.bean.LuaPidMapBean;

import java.util.ArrayList;
import java.util.List;

public class LuaProtocolBean {

    private String reqType = "";
    private String engineVer = "";
    private String fileName = "";
    private long fileSize = 0;
    /**
     * fileSize is set separately; nothing here checks that it matches the length of luaFileData.
     */
    private String luaFileData = "";

    private List<LuaPidMapBean> pidTable = new ArrayList<>();

    //--------------------------------------LUA file cache MSG--------------------------------------
    public static String LUA_GET_ABILITY = "engr_get_lua_ability";
    /**
     * Like LUA_GET_ABILITY, these request-type names are public static fields that are not final.
     */
    public static String LUA_REPORT_ABILITY = "engr_lua_ability";

    //DOWNLOAD FILE
    public static String LUA_DEV_FILE_DOWNLOAD = "engr_lua_dev_file_download";

    //ADD TRD PID TABLE
    public static String LUA_TRD_PID_TABLE = "engr_trd_pid_table";


    public String getEngineVer() {
        return engineVer;
    }

    public void setEngineVer(String engineVer) {
        this.engineVer = engineVer;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getLuaFileData() {
        return luaFileData;
    }

    public void setLuaFileData(String luaFileData) {
        this.luaFileData = luaFileData;
    }

    public List<LuaPidMapBean> getPidTable() {
        return pidTable;
    }

    public void setPidTable(List<LuaPidMapBean> pidTable) {
        // Passing null replaces the default empty list, so getPidTable can return null after this
        // call.
        this.pidTable = pidTable;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

}
