/*
 * Handles SMS login. requestSmsCode asks for a code, startCountdown runs a one-second RxJava timer
 * that publishes the remaining seconds to countdown, and login sends the mobile number and code
 * along with the device block. Only the timer needs cleanup: its subscription is kept in
 * disposable, replaced on each start and disposed by cancelCountdown, which onCleared also calls.
 * Network results land in the lazily created sendSmsCodeResult and loginResult.
 */
package com.talvevo.fairytale.bridge.mine;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.AppConfig;
import e.q.a.i.RemoteRepository;
import lib.app.core.util.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.LoginBean> loginResult;
    /**
     * Created eagerly, unlike the result channels, so getCountdown() never returns null and keeps
     * the last value set.
     */
    public MutableLiveData<Integer> countdown = new MutableLiveData<>();
    /**
     * Holds only the most recent countdown subscription; starting a second countdown disposes the
     * first.
     */
    public Disposable disposable;
    public MutableLiveData<BeanFactory.SendSmsCodeBean> sendSmsCodeResult;

    public MutableLiveData<Integer> getCountdown() {
        return countdown;
    }

    /**
     * With seconds = 3, take(4) lets elapsed 0 to 3 through, which map to 3, 2, 1, 0 over about
     * three seconds; seconds = 0 emits a single 0.
     */
    public void startCountdown(int seconds) {
        // Disposes any running timer first; without this, two timers would write interleaved
        // values into countdown.
        cancelCountdown();
        // Emits seconds, seconds - 1, ..., 0 once per second on the main thread
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(elapsed -> seconds - elapsed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before any value arrives, so the field already points at this timer
                        // when cancelCountdown or onCleared needs it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long secondsLeft) {
                        // setValue may only be called on the main thread, which the observeOn
                        // above ensures.
                        getCountdown().setValue(secondsLeft.intValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Sets 0 again after the last onNext already set it, so observers receive
                        // the final 0 twice.
                        getCountdown().setValue(0);
                        if (!disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Stops the interval when the ViewModel is cleared, so no further ticks reach countdown.
        cancelCountdown();
    }

    public MutableLiveData<BeanFactory.SendSmsCodeBean> getSendSmsCodeResult() {
        if (sendSmsCodeResult == null) {
            sendSmsCodeResult = new MutableLiveData<>();
        }
        return sendSmsCodeResult;
    }


    /**
     * Sends only mobile and appName, without the device fields or the account id that the other
     * requests here carry.
     */
    public void requestSmsCode(String mobile) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("appName", "STORY");
        RemoteRepository.getInstance().sendSmsCode(getSendSmsCodeResult(), json.toString());
    }

    public void cancelCountdown() {
        // The field is null before the first start, and disposed timers are skipped, so repeated
        // calls, or a call before any countdown, do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * mobile and verifyCode follow the device block; no accountId is included.
     */
    public void login(String mobile, String verifyCode) {
        JsonObject json = new JsonObject();
        json.addProperty("appName", "STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel", DeviceInfo.getModel());
        json.addProperty("deviceType", "ANDROID");
        json.addProperty("version", "2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        json.addProperty("mobile", mobile);
        json.addProperty("verifyCode", verifyCode);
        Log.e("asd", "requestLoginBean: ");
        RemoteRepository.getInstance().loginByMobile(getLoginResult(), json.toString());
    }

    public MutableLiveData<BeanFactory.LoginBean> getLoginResult() {
        if (loginResult == null) {
            loginResult = new MutableLiveData<>();
        }
        return loginResult;
    }

}
