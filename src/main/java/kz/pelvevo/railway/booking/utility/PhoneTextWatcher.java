/*
 * Builds a phone mask such as "(777)123-45-6…" while the user types. beforeTextChanged stores the
 * old length, and afterTextChanged compares it to tell typing from deleting. Brackets and dashes
 * go in at fixed lengths. On deleting, a trailing mask character is removed or the field is
 * cleared.
 */
package kz.pelvevo.railway.booking.utility;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneTextWatcher implements TextWatcher
{

    int len;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        len = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // The first typed digit gets an opening bracket, so "7" becomes "(7".
        if(s.length() == 1 && len < s.length())
        {

            String temp = s.toString();

            s.clear();
            s.append("("+temp);

        }

        else if(s.length() == 4 && len < s.length())
        {

            // The fourth character closes the code: "(777" becomes "(777)".
            String temp = s.toString();
            s.clear();
            s.append(temp+")");

        }

        else if (s.length() == 9 && len < s.length())
        {
            // At length 9, 12 and 16 a dash goes before the last character, e.g. "(777)1234"
            // becomes "(777)123-4".
            String temp = s.toString();
            String part1 = temp.substring(0,8);
            String part2 = temp.substring(8);
            s.clear();
            s.append(part1+"-"+part2);
        }

        else if (s.length() == 12 && len < s.length())
        {
            String temp = s.toString();
            String part1 = temp.substring(0,11);
            String part2 = temp.substring(11);
            s.clear();
            s.append(part1+"-"+part2);
        }

        else if (s.length() == 16 && len < s.length())
        {
            String temp = s.toString();
            String part1 = temp.substring(0,15);
            String part2 = temp.substring(15);
            s.clear();
            s.append(part1+"-"+part2);
        }

        else if(s.length() != 0)
        {
            // Deleting "4" from "(777)123-4" leaves "(777)123-", and this drops the dash.
            if(len > s.length() && (s.charAt(s.length()-1) == '-' || s.charAt(s.length()-1) == '(' || s.charAt(s.length()-1) == ')'))
            {

                String temp = s.toString();
                temp = temp.substring(0, s.length()-1);
                s.clear();
                s.append(temp);


            }
            else if (len > s.length() && s.length() == 2)
            {
                // Deleting back to two characters, e.g. "(77" to "(7", empties the field instead
                // of leaving a lone bracket.
                s.clear();
            }
        }

    }
}
