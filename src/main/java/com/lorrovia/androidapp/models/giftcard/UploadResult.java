/*
 * Empty Serializable type with no fields, so parsing into it keeps no data.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

public class UploadResult implements Serializable {
}
