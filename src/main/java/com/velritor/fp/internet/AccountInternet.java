/*
 * Forwards record-keeping requests to the accounts service: each static method gets the service
 * from the shared generator, starts one asynchronous call and lets the caller's callback receive
 * the reply, so methods return before any result arrives.
 */
package com.velritor.fp.internet;

import com.velritor.fp.data.AccountDetail;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.StatementDetail;
import com.velritor.fp.point.InterAccounts;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.service.ServiceGenerator;

public class AccountInternet {
    private static InterAccounts getService(){
        return ServiceGenerator.getInstance().create(InterAccounts.class);
    }

    /**
     * 获取扶贫记账详情
     * @param id
     * @param callback
     */
    public static void doGetAccountDetail(int id,RCallback<CommonBean<AccountDetail>> callback){
        getService().doGetAcountDetail(id).enqueue(callback);
    }
    public static void doGetStatementDetail(int id,RCallback<CommonBean<StatementDetail>> callback){
        getService().doGetStatementDetail(id).enqueue(callback);
    }
    /**
     * 扶贫记账
     * @param callback
     * @param id
     * @param pid
     * @param strings
     */
    public static void doWriteCount(RCallback<CommonBean> callback,int id,int pid,String... strings){
        // strings needs at least five entries: index 0 goes before pid and 1 to 4 after it; fewer
        // entries throw ArrayIndexOutOfBoundsException before any request is made.
        getService().doWriteAccount(id,strings[0],pid,strings[1],strings[2],strings[3],strings[4]).enqueue(callback);
    }
}
