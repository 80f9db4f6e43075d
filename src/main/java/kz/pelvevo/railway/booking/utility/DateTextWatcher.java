/*
 * Formats a date typed into a text field by adding a dash after the second and fifth characters,
 * e.g. "12-34-5…". beforeTextChanged stores the old length, and afterTextChanged compares it with
 * the new one to tell typing from deleting. On deleting, a trailing dash is dropped as well.
 */
package kz.pelvevo.railway.booking.utility;

import android.text.Editable;
import android.text.TextWatcher;

public class DateTextWatcher implements TextWatcher
{
    private int len;

    public DateTextWatcher()
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        len = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Runs only on growth to exactly three characters, so typing "1","2","3" turns "123" into
        // "12-3". A paste that skips length 3 gets no dash.
        if(s.length() == 3 && len < s.length())
        {
            String temp = s.toString();
            String part1 = temp.substring(0,2);
            String part2 = temp.substring(2);
            s.clear();
            s.append(part1+"-"+part2);
        }

        else if(s.length() == 6 && len < s.length())
        {
            String temp = s.toString();
            String part1 = temp.substring(0,5);
            String part2 = temp.substring(5);
            s.clear();
            s.append(part1+"-"+part2);
        }

        else if(s.length() != 0 && len > s.length() && s.charAt(s.length()-1) == '-')
        {

            // Deleting "3" from "12-3" leaves "12-", and this removes the dash to give "12".
            String temp = s.toString();
            temp = temp.substring(0, s.length()-1);
            s.clear();
            s.append(temp);
        }
    }
}
