package itembinders;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.easypoints.LastTransactionData;
import com.lorrovia.androidapp.ui.easypoints.PointTransactionViewManager;
import com.lorrovia.androidapp.ui.easypoints.PointsTransactionsActivity;

/**
 * Row of the points transaction list, bound by PointTransactionViewManager: description, a credit
 * or debit line, and the transaction time.
 */
public class TransactionItemBinder extends ItemViewManagerDelegate<LastTransactionData, View, PointsTransactionsActivity> {

    public TransactionItemBinder() {
        super(new PointTransactionViewManager());
    }
}
