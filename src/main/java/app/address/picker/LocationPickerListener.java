/*
 * Callbacks that the host screen gets from the location picker sheet.
 */
package app.address.picker;

public interface LocationPickerListener {
    void openSearch();

    void openCityPicker();

    void onLocationSaved();
}
