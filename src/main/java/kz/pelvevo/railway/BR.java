/*
 * Binding variable ids; InnerBrLookup in the app's mapper maps each one back to its name.
 */
package kz.pelvevo.railway;

public class BR {
  public static final int _all = 0;

  public static final int booking = 1;

  public static final int leftTime = 2;

  public static final int order = 3;

  public static final int viewModel = 4;
}
