// Stand-in for eu.davidea.flexibleadapter.DataBinderMapperImpl, a data binding mapper of FlexibleAdapter 5.1.0
// (eu.davidea:flexible-adapter; its AAR is built for Java 21 and can't be read here). The library
// has no binding layouts of its own; its only binding variable name is "_all".
package eu.davidea.flexibleadapter;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
