// Stand-in for the push service's client: not rebuilt; the callback type a device registration reports to.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}
