/*
 * Hands out the adapter parts for lifecycle, sign-in, exit, payment and extra calls.
 */
package com.belsanex.cn.ganga.base;

public interface IAdapterFactory {
    IActivityStub activityStub();

    IUserManager userManager();

    IExiter exiter();

    ICharger charger();

    IExtend extend();
}
