/*
 * Loads the list of other apps. loadOurApps passes the lazily created ourAppBean holder to the
 * repository, and screens observe that same holder through getOurAppBean.
 */
package com.talvevo.fairytale.bridge.about;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.RemoteRepository;

public class GetAppsViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.GetOurAppBean> ourAppBean;

    public MutableLiveData<BeanFactory.GetOurAppBean> getOurAppBean() {
        if (ourAppBean == null) {
            ourAppBean = new MutableLiveData<>();
        }
        return ourAppBean;
    }

    public void loadOurApps() {
        RemoteRepository.getInstance().getOurApps(getOurAppBean());
    }
}
