package app.mycodes;

import android.view.View;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.MyCodes;
import com.lorrovia.androidapp.ui.mycodes.MyCodeActivity;
import com.lorrovia.androidapp.ui.mycodes.MyCodeViewManager;

/**
 * One MyCodes row, bound by MyCodeViewManager. The My Codes screen serves as the adapter state
 * and receives the Redeem tap; other screens listing these rows (the redeem history) show them
 * without one.
 */
public class MyCodeBinder extends ItemViewManagerDelegate<MyCodes, View, MyCodeActivity> {

    public MyCodeBinder() {
        super(new MyCodeViewManager());
    }

    @Override
    protected MyCodeActivity state(Object payload) {
        return payload instanceof MyCodeActivity ? (MyCodeActivity) payload : null;
    }

    @Override
    public void bindItem(View view, MyCodes item, int position, Object payload, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        super.bindItem(view, item, position, payload, holder, adapter);
        if (state(payload) == null) {
            ((View) view.getTag(R.id.txv_redeem)).setOnClickListener(null);
        }
    }
}
