/*
 * Holds fixed English display strings for drive states: one label for the unconfigured state and a
 * set of operational-status labels. The class has only public static final String constants and no
 * methods, so callers refer to them directly by name.
 */
package com.alderia.jsf.component.enclosure;

public class PDStatusUtil {
	/**
	 * Uses the PD_ prefix instead of OPSTATUS_, which sets it apart from the status labels that
	 * follow.
	 */
	public static final String PD_UNCONFIGURED_STR = "Unconfigured";
	/**
	 * These are compile-time constants, so Java inlines them into the classes that use them, and
	 * editing a value means recompiling those classes. Any equality check against status text
	 * depends on the exact spelling, spacing and case shown here.
	 */
	public static final String OPSTATUS_OK_STR = "OK";
	public static final String OPSTATUS_DEAD_STR = "Dead";
	public static final String OPSTATUS_MISSING_STR = "Missing";
	public static final String OPSTATUS_FORCED_ONLINE_STR = "Forced Online";
	public static final String OPSTATUS_FORCED_OFFLINE_STR = "Forced Offline";
	public static final String OPSTATUS_TEMP_OFFLINE_STR = "Temporary Offline";
	public static final String OPSTATUS_REBUILDING_STR = "Rebuilding";
	public static final String OPSTATUS_MPRUNNING_STR = "Media Patrol Running";
	public static final String OPSTATUS_ACCESSIBLE_STR = "Accessible";
	public static final String OPSTATUS_NOT_ACCESSIBLE_STR  = "Not Accessible";
	public static final String OPSTATUS_NOT_PRESENT_STR     = "Not Present";
	public static final String OPSTATUS_MIGRATING_STR       = "Migration Running";
	public static final String OPSTATUS_TRANSITIONING_STR   = "Transition Running";
	public static final String OPSTATUS_PDMRUNNING_STR      = "PDM Running";
	public static final String OPSTATUS_STALE_STR           = "Stale";
	public static final String OPSTATUS_SPARECHECKING_STR   = "Spare Check Running";
	public static final String OPSTATUS_CRITICAL_STR        = "Critical";	
	public static final String OPSTATUS_OFFLINE_STR         = "Offline";
	public static final String OPSTATUS_INITIALIZING_STR    = "Initializing";
	public static final String OPSTATUS_SYNCHRONIZING_STR   = "Synchronizing";
	public static final String OPSTATUS_REDCHECKING_STR     = "Redundancy Checking";
	public static final String OPSTATUS_INCOMPLETE_STR      = "Incomplete";
	public static final String OPSTATUS_MISSING_PD_STR      = "Missing PD";
	public static final String OPSTATUS_MISSING_WATERMARK_STR  = "Missing Watermark";
	public static final String OPSTATUS_MIGRATION_SUSPENDED_STR = "Migration Suspended";
	public static final String OPSTATUS_MIGRATION_ABORTED_STR   = "Migration Aborted";
	public static final String OPSTATUS_TRANSPORT_READY_STR  = "Transport Ready";
}
