package com.velritor.fp.data;

import java.io.Serializable;

/**
 * Payload of the ledger detail reply (report/standing_xq).
 */
public class AccountDetail implements Serializable {

    private static final long serialVersionUID = 1L;
}
