/*
 * Rebuilds LocationSettingsResult objects from a Parcel. It reads tagged fields until the data
 * position reaches the end reported by validateHeader, then calls the constructor. Fields may
 * appear in any order. A field that never appears keeps its default: 0 for the int and null for
 * the rest.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = safeparcel.ParcelReader.validateHeader(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        ArrayList items = null;
        LocationSettingsResult locationSettingsResult = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = safeparcel.ParcelReader.readFieldHeader(parcel);
            // Ids 1, 3, 4, 6, 7 and 8 are read. Every other id, including 2 and 5, is passed to
            // skipField so reading can move past it.
            switch (safeparcel.ParcelReader.getFieldId(header)) {
                case 1:
                    intValue = safeparcel.ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    firstString = safeparcel.ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    secondString = safeparcel.ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    thirdString = safeparcel.ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    // Field 7 is itself a LocationSettingsResult, read with the same CREATOR, so
                    // results can nest.
                    locationSettingsResult = (LocationSettingsResult) safeparcel.ParcelReader.createParcelable(parcel, header, LocationSettingsResult.CREATOR);
                    break;
                case 8:
                    items = safeparcel.ParcelReader.createTypedList(parcel, header, base.ParcelItem.CREATOR);
                    break;
                default:
                    safeparcel.ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        safeparcel.ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the id order: the nested result from field 7 comes
        // last, after the list from field 8.
        return new LocationSettingsResult(intValue, firstString, secondString, thirdString, items, locationSettingsResult);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LocationSettingsResult[i];
    }
}
