/*
 * Enumerates payment options, each tied to a short code string, and maps each constant to a
 * localized display label. ALL acts as a wildcard in acceptValue rather than as a real method.
 */
package com.lorrovia.androidapp.models;

import android.content.Context;

import com.lorrovia.androidapp.R;

import java.util.List;

public enum PayMethod {
    ALL(""),
    CASH("COD"),
    CREDIT_CARD("CCD"),
    EAT_EASILY_POINTS("EPP"),
    ONLINE("CCO");

    /**
     * Code shared with OrderHistoryItem.paymentType; for example, CASH holds COD, which
     * getPaymentMethod there turns into the cash-on-delivery text.
     */
    private final String methodName;

    /**
     * Returns true for ALL whatever the list holds; otherwise the method must be in a non-null
     * list, so CASH against [CASH, ONLINE] is true and CASH against null is false.
     */
    public static boolean acceptValue(PayMethod payMethod, List<PayMethod> paymentTypesList) {
        return ALL.equals(payMethod) || (paymentTypesList != null && paymentTypesList.contains(payMethod));
    }

    PayMethod(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Every constant has a case, so the default branch is reached only if a constant is added
     * without one; a null payMethod throws NullPointerException at the switch instead.
     */
    public static String getDisplayNameFor(Context context, PayMethod payMethod) {
        switch (payMethod) {
            case ALL: return context.getString(R.string.all_payment);
            case CASH: return context.getString(R.string.pay_with_cash);
            case CREDIT_CARD: return context.getString(R.string.credit_card);
            case EAT_EASILY_POINTS: return context.getString(R.string.eat_easily_points);
            case ONLINE: return context.getString(R.string.pay_online);
            default: throw new IllegalArgumentException("No text mapped for enum: " + payMethod.name());
        }
    }

}
