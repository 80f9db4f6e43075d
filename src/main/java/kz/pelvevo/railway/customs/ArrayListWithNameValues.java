package kz.pelvevo.railway.customs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.start.MainActivity;

/**
 * Serializable so an instance can travel as an Intent extra, as MainFragment does with the
 * "params" extra.
 */
public class ArrayListWithNameValues implements Serializable
{

	private ArrayList<CustomNameValuePair> mParams = new ArrayList<CustomNameValuePair>();

	/**
	 * Empty constructor
	 */
	public ArrayListWithNameValues ()
	{
	}

	public ArrayList<CustomNameValuePair> getArrayList ()
	{
		// Returns the backing list itself, not a copy, so changes made through it change this
		// object.
		return mParams;
	}

	/**
	 * Get CustomNameValuePair at index
	 *
	 * @param position of object in the array list
	 * @return CustomNameValuePair object
	 */
	public CustomNameValuePair get (int position)
	{
		return mParams.get(position);
	}

	/**
	 * Adds a Key-Value pair to the end of the array-list
	 *
	 * @param object CustomNameValuePair item
	 */
	public void add (CustomNameValuePair object)
	{
		mParams.add(object);
	}

	/**
	 * Adds whole array list to the current one
	 *
	 * @param array list of CustomNameValuePair objects
	 */
	public void addAll (ArrayList<CustomNameValuePair> array)
	{
		mParams.addAll(array);
	}

	/**
	 * Return the length of the array-list
	 *
	 * @return count as int
	 */
	public int size ()
	{
		return mParams.size();
	}

	/**
	 * Parse URi and create a array of NameValuePair
	 *
	 * @param uri search link
	 */
	public ArrayListWithNameValues (Context context, Uri uri)
	{
		String urlAsString = uri.toString();
		if (!urlAsString.startsWith("https://tickets.example/railways/search"))
		{
			Helper.hasError((Activity) context, context.getResources().getString(R.string.error_uri));
		}
		else if (urlAsString.equals("https://tickets.example/railways/search"))
		{
			Helper.hasError((Activity) context, context.getResources().getString(R.string.error_empty));
		}
		else if (!Helper.isInternetAvailable(context))
		{
			Toast.makeText(context, context.getResources().getString(R.string.error_internet), Toast.LENGTH_LONG).show();
			// With no connection, the list stays empty and MainActivity is brought forward with
			// the activities above it cleared.
			context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		else
		{
			String clearUrl = urlAsString.replaceAll("(http://|https://)", "");
			// The last path segment is split on "-". Fields 0 and 1 are the station codes. Fields
			// 4, 3 and 2 are joined in that reverse order with dots to form dep_date.
			String search = clearUrl.substring(clearUrl.lastIndexOf("/") + 1);
			String[] stations = search.split("-");
			if (stations.length < 5)
			{
				Helper.hasError((Activity) context, context.getResources().getString(R.string.error_uri));
			}
			else
			{
				mParams.add(new CustomNameValuePair("from_station_code", stations[0]));
				mParams.add(new CustomNameValuePair("to_station_code", stations[1]));
				mParams.add(new CustomNameValuePair("dep_date", stations[4] + "." + stations[3] + "." + stations[2]));
			}
		}
	}

	@Override
	public String toString ()
	{
		return mParams.toString();
	}
}
