/*
 * Abstract binding for the medal header layout; its constructor takes the header animation view
 * and hands the component, root and local field count to ViewDataBinding.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class UserMedalHeadBinding extends ViewDataBinding {

    public UserMedalHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView headBg) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
