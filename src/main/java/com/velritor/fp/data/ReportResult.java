package com.velritor.fp.data;

/**
 * Reply to writing a ledger entry or a work log (report/standing_write, report/report_write).
 */
public class ReportResult extends BaseOldBean {
}
