/*
 * Receives the list key the user picked and the code its map gives for it.
 */
package kz.pelvevo.railway.bottomSheet;

public interface OnCountrySelectedListener {
    void onCountrySelected(String country, String countryCode);
}
