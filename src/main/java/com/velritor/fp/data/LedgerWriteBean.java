package com.velritor.fp.data;

/**
 * Reply to a helper writing a ledger entry (report/standing_write).
 */
public class LedgerWriteBean extends BaseOldBean {
}
