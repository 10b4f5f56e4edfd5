/*
 * Turns numeric and boolean device codes, such as RAID levels, cache modes and drive, enclosure
 * and task states, into display labels for JSF pages. A string key stored through setType picks
 * which code table getAsString consults; the method checks the value's wrapper type, matches it
 * against that table's constants and returns the paired label. Each code constant has a label
 * constant with the same prefix and a _STR suffix, and one number means different things under
 * different keys. A value, key or code with no matching case renders as "unknown".
 * UnitConverterTag sets the key when it creates the converter, before any rendering.
 */
package com.alderia.jsf.converter.unitConverter;

import java.io.Serializable;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Only the type key is instance state, so one instance renders one kind of code; being
 * Serializable lets that key travel with the instance when it is serialized.
 */
public class UnitConverter implements Converter, Serializable {
    /**
     * Parity layout codes 0 to 4 for the "parityLayout" key; the switch tests them in a different
     * order from this declaration, which does not matter because each code appears once.
     */
    public static final int PARITYLAYOUT_NA = 0x00;
    public static final int PARITYLAYOUT_LEFTSYMMETRIC = 0x01;
    public static final int PARITYLAYOUT_RIGHTTSYMMETRIC = 0x02;
    public static final int PARITYLAYOUT_LEFTASYMMETRIC = 0x03;
    public static final int PARITYLAYOUT_RIGHTTASYMMETRIC = 0x04;
    public static final String PARITYLAYOUT_NA_STR = "Not Applicable";
    public static final String PARITYLAYOUT_LEFTSYMMETRIC_STR = "Left Symmetric";
    public static final String PARITYLAYOUT_RIGHTTSYMMETRIC_STR = "Right Symmetric";
    public static final String PARITYLAYOUT_LEFTASYMMETRIC_STR = "Left Asymmetric";
    public static final String PARITYLAYOUT_RIGHTTASYMMETRIC_STR = "Right Asymmetric";
    // code scheme
    public static final short CODECSCHEME_PQ = 0x01;
    /**
     * The codec scheme codes are declared short, and the "codecScheme" branch widens Short values
     * to Integer, so the same codes match whether the value arrives as a Short or an Integer; both
     * (short) 1 and 1 render "P+Q".
     */
    public static final short CODECSCHEME_QQ2 = 0x02;
    public static final short CODECSCHEME_QQ3 = 0x03;
    public static final String CODECSCHEME_PQ_STR = "P+Q";
    public static final String CODECSCHEME_QQ2_STR = "Q+Q";
    public static final String CODECSCHEME_QQ3_STR = "Q+Q";

    // parity pace
    public static final int PARITYPACE_NA = 0x00;
    /**
     * Parity pace codes 0 to 3 for the "parityPace" key; a value below 0 or above 3 has no case
     * and renders "unknown".
     */
    public static final int PARITYPACE_NARROW = 0x01;
    public static final int PARITYPACE_WIDE2 = 0x02;
    public static final int PARITYPACE_WIDE3 = 0x03;
    public static final String PARITYPACE_NA_STR = "Not Applicable";
    public static final String PARITYPACE_NARROW_STR = "Narrow Pace";
    public static final String PARITYPACE_WIDE2_STR = "Wide Pace (2)";
    public static final String PARITYPACE_WIDE3_STR = "Wide Pace (3)";
    // read cache
    public static final int READCACHE_NO = 0x0;
    /**
     * Read cache codes 0 to 2 for the "readCache" key, where 0 renders "No Cache" and 2 renders
     * "Read Ahead".
     */
    public static final int READCACHE_READ = 0x1;
    public static final int READCACHE_READAHEAD = 0x2;
    public static final String READCACHE_NO_STR = "No Cache";
    public static final String READCACHE_READ_STR = "Read Cache";
    public static final String READCACHE_READAHEAD_STR = "Read Ahead";
    // write cache
    public static final int WRITECACHE_THROUGH = 0x0;
    /**
     * Write cache has only two codes under "writeCache": 0 renders "Write Through", 1 renders
     * "Write Back", and any other integer falls through to "unknown".
     */
    public static final int WRITECACHE_BACK = 0x1;
    public static final String WRITECACHE_THROUGH_STR = "Write Through";
    public static final String WRITECACHE_BACK_STR = "Write Back";
    // RAID Logical Device Status
    public static final int STATUS_OFFLINE = 0x0;
    /**
     * The plain "status" key uses these three codes; "logicalDriveStatus" maps 0 to 2 to the same
     * three labels and adds 3 for "Degrade", so the key chosen decides whether 3 renders "Degrade"
     * or "unknown".
     */
    public static final int STATUS_FUNCTIONAL = 0x1;
    public static final int STATUS_CRITICAL = 0x2;
    public static final String STATUS_OFFLINE_STR = "Offline";
    public static final String STATUS_FUNCTIONAL_STR = "Functional";
    public static final String STATUS_CRITICAL_STR = "Critical";
    // patrol status
    public static final int PATROLSTATE_IDEL = 0x0;
    /**
     * Patrol and BGA states share codes 0 to 4 but not labels: under "patrolState" code 2 renders
     * "Patrol Aborted", while under "bgaState" it renders "Aborted".
     */
    public static final int PATROLSTATE_PATROLLING = 0x1;
    public static final int PATROLSTATE_ABORTED = 0x2;
    public static final int PATROLSTATE_PAUSED = 0x3;
    public static final int PATROLSTATE_AUTO_PAUSED = 0x4;
    public static final String PATROLSTATE_IDEL_STR = "Idle";
    public static final String PATROLSTATE_PATROLLING_STR = "Patrolling";
    public static final String PATROLSTATE_ABORTED_STR = "Patrol Aborted";
    public static final String PATROLSTATE_PAUSED_STR = "Patrol Paused";
    public static final String PATROLSTATE_AUTO_PAUSED_STR = "Patrol Auto Paused";
    // BGA State
    public static final int BGASTATE_IDLE = 0x0;
    /**
     * Under "bgaState" code 1 renders "Running", not "Patrolling" as the constant name suggests.
     */
    public static final int BGASTATE_PATROLLING = 0x1;
    public static final int BGASTATE_ABORTED = 0x2;
    public static final int BGASTATE_PAUSED = 0x3;
    public static final int BGASTATE_AUTO_PAUSED = 0x4;
    public static final String BGASTATE_IDLE_STR = "Idle";
    public static final String BGASTATE_PATROLLING_STR = "Running";
    public static final String BGASTATE_ABORTED_STR = "Aborted";
    public static final String BGASTATE_PAUSED_STR = "Paused";
    public static final String BGASTATE_AUTO_PAUSED_STR = "Auto Paused";
    // Battery State
    public static final int BATTERYSTATE_CHARGING = 0x0;
    /**
     * Battery state codes 0 to 4 for "batteryState"; 0 means charging, so a zero value renders
     * "Charging" rather than an unset state.
     */
    public static final int BATTERYSTATE_DISCHARGING = 0x1;
    public static final int BATTERYSTATE_FULLY_CHARGED = 0x2;
    public static final int BATTERYSTATE_MALFUNCTION = 0x3;
    public static final int BATTERYSTATE_RECONDITION = 0x4;
    public static final String BATTERYSTATE_CHARGING_STR = "Charging";
    public static final String BATTERYSTATE_DISCHARGING_STR = "Discharging";
    public static final String BATTERYSTATE_FULLY_CHARGED_STR = "Fully Charged";
    public static final String BATTERYSTATE_MALFUNCTION_STR = "Malfunction";
    public static final String BATTERYSTATE_RECONDITION_STR = "Recondition";
    // UDMA Mode
    public static final int UDMA_DMA0 = 0x0;
    /**
     * UDMA codes 0 to 5 for the "UDMAMode" key, whose capitalised spelling must match exactly;
     * code n renders "UDMAn", so 4 gives "UDMA4" and 6 gives "unknown".
     */
    public static final int UDMA_DMA1 = 0x1;
    public static final int UDMA_DMA2 = 0x2;
    public static final int UDMA_DMA3 = 0x3;
    public static final int UDMA_DMA4 = 0x4;
    public static final int UDMA_DMA5 = 0x5;
    public static final String UDMA_DMA0_STR = "UDMA0";
    public static final String UDMA_DMA1_STR = "UDMA1";
    public static final String UDMA_DMA2_STR = "UDMA2";
    public static final String UDMA_DMA3_STR = "UDMA3";
    public static final String UDMA_DMA4_STR = "UDMA4";
    public static final String UDMA_DMA5_STR = "UDMA5";
    // S.M.A.R.T Status
    public static final int SMARTSTATUS_NOT_SUPPORT = 0x0;
    /**
     * S.M.A.R.T. codes for "smartStatus": 0 renders "Not Support", 2 renders the error label and 3
     * renders "Disable".
     */
    public static final int SMARTSTATUS_HEALTHY = 0x1;
    public static final int SMARTSTATUS_SMART_ERROR = 0x2;
    public static final int SMARTSTATUS_DISABLE = 0x3;
    public static final String SMARTSTATUS_NOT_SUPPORT_STR = "Not Support";
    public static final String SMARTSTATUS_HEALTHY_STR = "Healthy";
    public static final String SMARTSTATUS_SMART_ERROR_STR = "S.M.A.R.T. Error";
    public static final String SMARTSTATUS_DISABLE_STR = "Disable";
    // Spare Status
    public static final int SPARESTATUS_FREE = 0x0;
    /**
     * Spare status codes 0 to 4 for "spareStatus", separate from the boolean spare type below: the
     * int code 3 renders "Global Spare", while the boolean true under "spareType" renders
     * "Global".
     */
    public static final int SPARESTATUS_ASSIGNED = 0x1;
    public static final int SPARESTATUS_DEDICATED = 0x2;
    public static final int SPARESTATUS_GLOBAL = 0x3;
    public static final int SPARESTATUS_INVALID = 0x4;
    public static final String SPARESTATUS_FREE_STR = "Free";
    public static final String SPARESTATUS_ASSIGNED_STR = "Assigned";
    public static final String SPARESTATUS_DEDICATED_STR = "Dedicated Spare";
    public static final String SPARESTATUS_GLOBAL_STR = "Global Spare";
    public static final String SPARESTATUS_INVALID_STR = "Invalid";
    // Maintenance Status
    public static final int MAINTENANCESTATUS_IDLE = 0x00;
    /**
     * Maintenance codes 0 to 6 for "maintenanceStatus". The BGA type table below reuses codes 0 to
     * 5 with the same labels but has no 6, so 6 renders "Need Rebuild" only under this key and
     * "unknown" under "bgaType".
     */
    public static final int MAINTENANCESTATUS_SYNCHRONIZATION = 0x01;
    public static final int MAINTENANCESTATUS_REBUILD = 0x02;
    public static final int MAINTENANCESTATUS_MIGRATION = 0x03;
    public static final int MAINTENANCESTATUS_INITAILIZATION = 0x04;
    public static final int MAINTENANCESTATUS_REDUNDANCY_CHECK = 0x05;
    public static final int MAINTENANCESTATUS_NEED_REBUILD = 0x06;
    public static final String MAINTENANCESTATUS_IDLE_STR = "Idle";
    public static final String MAINTENANCESTATUS_SYNCHRONIZATION_STR = "Synchronization";
    public static final String MAINTENANCESTATUS_REBUILD_STR = "Rebuild";
    public static final String MAINTENANCESTATUS_MIGRATION_STR = "Migration";
    public static final String MAINTENANCESTATUS_INITAILIZATION_STR = "Initialization";
    public static final String MAINTENANCESTATUS_REDUNDANCY_CHECK_STR = "Redundancy Check";
    public static final String MAINTENANCESTATUS_NEED_REBUILD_STR = "Need Rebuild";
    // BGA Type
    public static final int BGATYPE_IDLE = 0x00;
    public static final int BGATYPE_SYNCHRONIZATION = 0x01;
    public static final int BGATYPE_REBUILD = 0x02;
    public static final int BGATYPE_MIGRATION = 0x03;
    public static final int BGATYPE_INITAILIZATION = 0x04;
    public static final int BGATYPE_REDUNDANCY_CHECK = 0x05;
    public static final String BGATYPE_IDLE_STR = "Idle";
    public static final String BGATYPE_SYNCHRONIZATION_STR = "Synchronization";
    public static final String BGATYPE_REBUILD_STR = "Rebuild";
    public static final String BGATYPE_MIGRATION_STR = "Migration";
    public static final String BGATYPE_INITAILIZATION_STR = "Initialization";
    public static final String BGATYPE_REDUNDANCY_CHECK_STR = "Redundancy Check";
    // Enclosure Type
    public static final int ECTYPE_NONE = 0x00;
    /**
     * Enclosure type codes 0 to 8 for "enclosureType"; 0 renders "None", and codes 3 to 5 render
     * labels in capitals with underscores, exactly as written here.
     */
    public static final int ECTYPE_SW4100 = 0x01;
    public static final int ECTYPE_SW1100 = 0x02;
    public static final int ECTYPE_NEC = 0x03;
    public static final int ECTYPE_FSC = 0x04;
    public static final int ECTYPE_HPQ = 0x05;
    public static final int ECTYPE_RN4100 = 0x06;
    public static final int ECTYPE_SW398 = 0x07;
    public static final int ECTYPE_SW1000 = 0x08;
    public static final String ECTYPE_NONE_STR = "None";
    public static final String ECTYPE_SW4100_STR = "SuperSwap 4100";
    public static final String ECTYPE_SW1100_STR = "SuperSwap 1100";
    public static final String ECTYPE_NEC_STR = "ENCLOSURE_NEC";
    public static final String ECTYPE_FSC_STR = "ENCLOSURE_FSC";
    public static final String ECTYPE_HPQ_STR = "ENCLOSURE_HPQ";
    public static final String ECTYPE_RN4100_STR = "RN4100";
    public static final String ECTYPE_SW398_STR = "SuperSwap 398";
    public static final String ECTYPE_SW1000_STR = "SuperSwap 1000";
    // RAID Enclosure Status
    public static final int ECSTATUS_DEAD = 0x0;
    /**
     * Enclosure status codes for "enclosureStatus", where 0 renders "Dead" rather than the
     * "Offline" used by the status keys.
     */
    public static final int ECSTATUS_FUNCTIONAL = 0x1;
    public static final int ECSTATUS_CRITICAL = 0x2;
    public static final String ECSTATUS_DEAD_STR = "Dead";
    public static final String ECSTATUS_FUNCTIONAL_STR = "Functional";
    public static final String ECSTATUS_CRITICAL_STR = "Critical";
    // RAID Logical Device Status
    public static final int LDSTATUS_OFFLINE = 0x0;
    public static final int LDSTATUS_FUNCTIONAL = 0x1;
    public static final int LDSTATUS_CRITICAL = 0x2;
    public static final int LDSTATUS_DEGRADE = 0x3;
    public static final String LDSTATUS_OFFLINE_STR = "Offline";
    public static final String LDSTATUS_FUNCTIONAL_STR = "Functional";
    public static final String LDSTATUS_CRITICAL_STR = "Critical";
    public static final String LDSTATUS_DEGRADE_STR = "Degrade";
    // RAID Level
    public static final int RAID_0 = 0x0;
    /**
     * RAID level codes are hex literals, so the int values to send are 0, 1, 3, 5, 6, 16 (0x10),
     * 10 (0x0A), 11 (0x0B), 80 (0x50), 81 (0x51), 85 (0x55), 95 (0x5F) and 96 (0x60); an Integer
     * 10 therefore renders "JBOD", not "RAID10".
     */
    public static final int RAID_1 = 0x1;
    public static final int RAID_3 = 0x3;
    public static final int RAID_5 = 0x5;
    public static final int RAID_6 = 0x6;
    public static final int RAID_10 = 0x10;
    public static final int RAID_JBOD = 0x0A;
    public static final int RAID_JBOD_INTERNAL = 0x0B;
    public static final int RAID_50 = 0x50;
    public static final int RAID_51 = 0x51;
    public static final int RAID_55 = 0x55;
    /**
     * Code 0x5F, that is 95, renders "RAID1E".
     */
    public static final int RAID_01 = 0x5F;
    public static final int RAID_60 = 0x60;
    public static final int RAID_255 = 0xFF;
    public static final String RAID_0_STR = "RAID0";
    public static final String RAID_1_STR = "RAID1";
    public static final String RAID_3_STR = "RAID3";
    public static final String RAID_5_STR = "RAID5";
    public static final String RAID_6_STR = "RAID6";
    public static final String RAID_10_STR = "RAID10";
    public static final String RAID_JBOD_STR = "JBOD";
    public static final String RAID_JBOD_INTERNAL_STR = "JBOD_INTERNAL";
    public static final String RAID_50_STR = "RAID50";
    public static final String RAID_51_STR = "RAID51";
    public static final String RAID_55_STR = "RAID55";
    public static final String RAID_01_STR = "RAID1E";
    public static final String RAID_60_STR = "RAID60";
    // table type
    public static final short TABLETYPE_READ = 0x1;
    /**
     * Table type codes are shorts for the "tableType" key, which, like "codecScheme", accepts
     * Short or Integer values; 3 renders "Inconsistent Block".
     */
    public static final short TABLETYPE_WRITE = 0x2;
    public static final short TABLETYPE_INCONSISTENTBLOCK = 0x3;
    public static final String TABLETYPE_READ_STR = "Read";
    public static final String TABLETYPE_WRITE_STR = "Write";
    public static final String TABLETYPE_INCONSISTENTBLOCK_STR = "Inconsistent Block";
    // Spare Type
    public static final boolean SPARETYPE_GLOBAL = true;
    /**
     * Spare type is a boolean for "spareType": true renders "Global" and false renders
     * "Dedicated".
     */
    public static final boolean SPARETYPE_DEDICATED = false;
    public static final String SPARETYPE_GLOBAL_STR = "Global";
    public static final String SPARETYPE_DEDICATED_STR = "Dedicated";
    // Enabled
    public static final boolean ENABLED = true;
    /**
     * Under "enabled", true renders "Enabled" and false renders "Disabled"; a Boolean value always
     * gets one of the two.
     */
    public static final boolean DISABLED = false;
    public static final String ENABLED_STR = "Enabled";
    public static final String DISABLED_STR = "Disabled";
    // Supported
    public static final boolean SUPPORTED = true;
    /**
     * Under "supported", true renders "Supported" and false renders "Not Supported".
     */
    public static final boolean NOTSUPPORTED = false;
    public static final String SUPPORTED_STR = "Supported";
    public static final String NOTSUPPORTED_STR = "Not Supported";

    /**
     * Key choosing the code table; it stays null until setType is called, and a null or
     * unrecognised key makes every value render "unknown".
     */
    private String type;

    public Object getAsObject(FacesContext facesContext, UIComponent component, String value) throws ConverterException {
        // ignore it now
        return null;
    }

    /**
     * Walks the if-else chain comparing the key with each literal; if the value has the wrapper
     * type that table expects, it switches on the value and returns the matching label. No branch
     * throws: every miss (null value, wrong wrapper type, code without a case) leaves the chain
     * and reaches the final "unknown". The context and component are not consulted, so the output
     * depends only on the key and the value.
     */
    public String getAsString(FacesContext facesContext, UIComponent component, Object value) throws ConverterException {
        // The literal is the receiver of equals, so a null key compares false instead of throwing;
        // matching is case-sensitive, so "RaidLevel" finds no table.
        if ("raidLevel".equals(type)) {
            // The instanceof check also rejects null, and only Integer passes here; a Short or
            // Long RAID code renders "unknown".
            if (value instanceof Integer) {
                // The switch has no default case, so a code outside the table drops out of this
                // block and falls through to the "unknown" return at the end.
                switch (((Integer) value).intValue()) {
                    case RAID_0:
                        return RAID_0_STR;
                    case RAID_1:
                        return RAID_1_STR;
                    case RAID_3:
                        return RAID_3_STR;
                    case RAID_5:
                        return RAID_5_STR;
                    case RAID_6:
                        return RAID_6_STR;
                    // Matches 16, the value of 0x10, so an Integer 16 renders "RAID10".
                    case RAID_10:
                        return RAID_10_STR;
                    // Matches 10, the value of 0x0A; an Integer 10 therefore renders "JBOD".
                    case RAID_JBOD:
                        return RAID_JBOD_STR;
                    case RAID_JBOD_INTERNAL:
                        return RAID_JBOD_INTERNAL_STR;
                    case RAID_50:
                        return RAID_50_STR;
                    case RAID_51:
                        return RAID_51_STR;
                    case RAID_55:
                        return RAID_55_STR;
                    case RAID_01:
                        return RAID_01_STR;
                    case RAID_60:
                        return RAID_60_STR;
                }
            }
        } else if ("spareType".equals(type)) {
            if (value instanceof Boolean) {
                // Unboxes the Boolean; since it is either true or false, one of the two tests
                // below always matches and this branch never falls through to "unknown".
                boolean spareType = ((Boolean) value).booleanValue();
                if (spareType == SPARETYPE_GLOBAL) {
                    return SPARETYPE_GLOBAL_STR;
                } else if (spareType == SPARETYPE_DEDICATED) {
                    return SPARETYPE_DEDICATED_STR;
                }
            }
        } else if ("writeCache".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case WRITECACHE_THROUGH:
                        return WRITECACHE_THROUGH_STR;
                    case WRITECACHE_BACK:
                        return WRITECACHE_BACK_STR;
                }
            }
        } else if ("readCache".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case READCACHE_NO:
                        return READCACHE_NO_STR;
                    case READCACHE_READ:
                        return READCACHE_READ_STR;
                    case READCACHE_READAHEAD:
                        return READCACHE_READAHEAD_STR;
                }
            }
        } else if ("status".equals(type)) {
            // This key covers codes 0 to 2 only; a logical drive code of 3 needs the
            // "logicalDriveStatus" key to render "Degrade".
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case STATUS_OFFLINE:
                        return STATUS_OFFLINE_STR;
                    case STATUS_FUNCTIONAL:
                        return STATUS_FUNCTIONAL_STR;
                    case STATUS_CRITICAL:
                        return STATUS_CRITICAL_STR;
                }
            }
        } else if ("enclosureStatus".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case ECSTATUS_DEAD:
                        return ECSTATUS_DEAD_STR;
                    case ECSTATUS_FUNCTIONAL:
                        return ECSTATUS_FUNCTIONAL_STR;
                    case ECSTATUS_CRITICAL:
                        return ECSTATUS_CRITICAL_STR;
                }
            }
        } else if ("logicalDriveStatus".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case LDSTATUS_OFFLINE:
                        return LDSTATUS_OFFLINE_STR;
                    case LDSTATUS_FUNCTIONAL:
                        return LDSTATUS_FUNCTIONAL_STR;
                    case LDSTATUS_CRITICAL:
                        return LDSTATUS_CRITICAL_STR;
                    case LDSTATUS_DEGRADE:
                        return LDSTATUS_DEGRADE_STR;
                }
            }
        } else if ("smartStatus".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case SMARTSTATUS_NOT_SUPPORT:
                        return SMARTSTATUS_NOT_SUPPORT_STR;
                    case SMARTSTATUS_HEALTHY:
                        return SMARTSTATUS_HEALTHY_STR;
                    // Listed ahead of the error case; case order is irrelevant because each code
                    // matches exactly one label.
                    case SMARTSTATUS_DISABLE:
                        return SMARTSTATUS_DISABLE_STR;
                    case SMARTSTATUS_SMART_ERROR:
                        return SMARTSTATUS_SMART_ERROR_STR;
                }
            }
        } else if ("spareStatus".equals(type)) {
            // Only Integer codes reach the spare status table; a Boolean value, as used by
            // "spareType", renders "unknown" under this key.
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case SPARESTATUS_FREE:
                        return SPARESTATUS_FREE_STR;
                    case SPARESTATUS_ASSIGNED:
                        return SPARESTATUS_ASSIGNED_STR;
                    case SPARESTATUS_DEDICATED:
                        return SPARESTATUS_DEDICATED_STR;
                    case SPARESTATUS_GLOBAL:
                        return SPARESTATUS_GLOBAL_STR;
                    case SPARESTATUS_INVALID:
                        return SPARESTATUS_INVALID_STR;
                }
            }
        } else if ("maintenanceStatus".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case MAINTENANCESTATUS_IDLE:
                        return MAINTENANCESTATUS_IDLE_STR;
                    case MAINTENANCESTATUS_SYNCHRONIZATION:
                        return MAINTENANCESTATUS_SYNCHRONIZATION_STR;
                    case MAINTENANCESTATUS_REBUILD:
                        return MAINTENANCESTATUS_REBUILD_STR;
                    // Initialization (4) is listed before migration (3); switch matching goes by
                    // value, so 4 still renders "Initialization".
                    case MAINTENANCESTATUS_INITAILIZATION:
                        return MAINTENANCESTATUS_INITAILIZATION_STR;
                    case MAINTENANCESTATUS_MIGRATION:
                        return MAINTENANCESTATUS_MIGRATION_STR;
                    case MAINTENANCESTATUS_REDUNDANCY_CHECK:
                        return MAINTENANCESTATUS_REDUNDANCY_CHECK_STR;
                    case MAINTENANCESTATUS_NEED_REBUILD:
                        return MAINTENANCESTATUS_NEED_REBUILD_STR;
                }
            }
        } else if ("bgaType".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case BGATYPE_IDLE:
                        return BGATYPE_IDLE_STR;
                    case BGATYPE_SYNCHRONIZATION:
                        return BGATYPE_SYNCHRONIZATION_STR;
                    case BGATYPE_REBUILD:
                        return BGATYPE_REBUILD_STR;
                    case BGATYPE_INITAILIZATION:
                        return BGATYPE_INITAILIZATION_STR;
                    case BGATYPE_MIGRATION:
                        return BGATYPE_MIGRATION_STR;
                    case BGATYPE_REDUNDANCY_CHECK:
                        return BGATYPE_REDUNDANCY_CHECK_STR;
                }
            }
        } else if ("patrolState".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case PATROLSTATE_IDEL:
                        return PATROLSTATE_IDEL_STR;
                    case PATROLSTATE_PATROLLING:
                        return PATROLSTATE_PATROLLING_STR;
                    case PATROLSTATE_ABORTED:
                        return PATROLSTATE_ABORTED_STR;
                    case PATROLSTATE_PAUSED:
                        return PATROLSTATE_PAUSED_STR;
                    case PATROLSTATE_AUTO_PAUSED:
                        return PATROLSTATE_AUTO_PAUSED_STR;
                }
            }
        } else if ("bgaState".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case BGASTATE_IDLE:
                        return BGASTATE_IDLE_STR;
                    case BGASTATE_PATROLLING:
                        return BGASTATE_PATROLLING_STR;
                    case BGASTATE_ABORTED:
                        return BGASTATE_ABORTED_STR;
                    case BGASTATE_PAUSED:
                        return BGASTATE_PAUSED_STR;
                    case BGASTATE_AUTO_PAUSED:
                        return BGASTATE_AUTO_PAUSED_STR;
                }
            }
        } else if ("batteryState".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case BATTERYSTATE_CHARGING:
                        return BATTERYSTATE_CHARGING_STR;
                    case BATTERYSTATE_DISCHARGING:
                        return BATTERYSTATE_DISCHARGING_STR;
                    case BATTERYSTATE_FULLY_CHARGED:
                        return BATTERYSTATE_FULLY_CHARGED_STR;
                    case BATTERYSTATE_MALFUNCTION:
                        return BATTERYSTATE_MALFUNCTION_STR;
                    case BATTERYSTATE_RECONDITION:
                        return BATTERYSTATE_RECONDITION_STR;
                }
            }
        } else if ("UDMAMode".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case UDMA_DMA0:
                        return UDMA_DMA0_STR;
                    case UDMA_DMA1:
                        return UDMA_DMA1_STR;
                    case UDMA_DMA2:
                        return UDMA_DMA2_STR;
                    case UDMA_DMA3:
                        return UDMA_DMA3_STR;
                    case UDMA_DMA4:
                        return UDMA_DMA4_STR;
                    case UDMA_DMA5:
                        return UDMA_DMA5_STR;
                }
            }
        } else if ("enclosureType".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case ECTYPE_NONE:
                        return ECTYPE_NONE_STR;
                    case ECTYPE_SW4100:
                        return ECTYPE_SW4100_STR;
                    case ECTYPE_SW1100:
                        return ECTYPE_SW1100_STR;
                    // Cases here run 5, 4, 3; each value still maps to its own label.
                    case ECTYPE_HPQ:
                        return ECTYPE_HPQ_STR;
                    case ECTYPE_FSC:
                        return ECTYPE_FSC_STR;
                    case ECTYPE_NEC:
                        return ECTYPE_NEC_STR;
                    case ECTYPE_RN4100:
                        return ECTYPE_RN4100_STR;
                    case ECTYPE_SW398:
                        return ECTYPE_SW398_STR;
                    case ECTYPE_SW1000:
                        return ECTYPE_SW1000_STR;
                }
            }
        } else if ("enabled".equals(type)) {
            if (value instanceof Boolean) {
                boolean enabled = ((Boolean) value).booleanValue();
                if (enabled == ENABLED) {
                    return ENABLED_STR;
                } else if (enabled == DISABLED) {
                    return DISABLED_STR;
                }
            }
        } else if ("supported".equals(type)) {
            if (value instanceof Boolean) {
                boolean supported = ((Boolean) value).booleanValue();
                if (supported == SUPPORTED) {
                    return SUPPORTED_STR;
                } else if (supported == NOTSUPPORTED) {
                    return NOTSUPPORTED_STR;
                }
            }
        } else if ("parityLayout".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case PARITYLAYOUT_NA:
                        return PARITYLAYOUT_NA_STR;
                    case PARITYLAYOUT_LEFTSYMMETRIC:
                        return PARITYLAYOUT_LEFTSYMMETRIC_STR;
                    case PARITYLAYOUT_LEFTASYMMETRIC:
                        return PARITYLAYOUT_LEFTASYMMETRIC_STR;
                    case PARITYLAYOUT_RIGHTTASYMMETRIC:
                        return PARITYLAYOUT_RIGHTTASYMMETRIC_STR;
                    case PARITYLAYOUT_RIGHTTSYMMETRIC:
                        return PARITYLAYOUT_RIGHTTSYMMETRIC_STR;
                }
            }
        } else if ("parityPace".equals(type)) {
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case PARITYPACE_NA:
                        return PARITYPACE_NA_STR;
                    case PARITYPACE_NARROW:
                        return PARITYPACE_NARROW_STR;
                    case PARITYPACE_WIDE2:
                        return PARITYPACE_WIDE2_STR;
                    case PARITYPACE_WIDE3:
                        return PARITYPACE_WIDE3_STR;
                }
            }
        } else if ("codecScheme".equals(type)) {
            // Widens a Short code to Integer so the single int switch below handles both wrapper
            // types; (short) 2 becomes Integer 2 and renders "Q+Q".
            if (value instanceof Short) {
                value = new Integer(((Short) value).intValue());
            }
            // After widening, a value that was neither Short nor Integer still fails this test and
            // renders "unknown".
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case CODECSCHEME_PQ:
                        return CODECSCHEME_PQ_STR;
                    case CODECSCHEME_QQ2:
                        return CODECSCHEME_QQ2_STR;
                    case CODECSCHEME_QQ3:
                        return CODECSCHEME_QQ3_STR;
                }
            }
        } else if ("tableType".equals(type)) {
            // Same widening as for "codecScheme", so a Short 3 becomes Integer 3 and renders
            // "Inconsistent Block".
            if (value instanceof Short) {
                value = new Integer(((Short) value).intValue());
            }
            if (value instanceof Integer) {
                switch (((Integer) value).intValue()) {
                    case TABLETYPE_READ:
                        return TABLETYPE_READ_STR;
                    case TABLETYPE_WRITE:
                        return TABLETYPE_WRITE_STR;
                    case TABLETYPE_INCONSISTENTBLOCK:
                        return TABLETYPE_INCONSISTENTBLOCK_STR;
                }
            }
        }

        // Reached by every miss: unknown or null key, null value, wrong wrapper type, or a code
        // with no case.
        return "unknown";
    }

    /**
     * Sets the key read by getAsString; the tag calls this right after creating the converter, and
     * any later call changes how every following value renders.
     */
    public void setType(String newValue) {
        this.type = newValue;
    }
}
