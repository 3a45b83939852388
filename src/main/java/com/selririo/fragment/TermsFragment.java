/*
 * Loads a CMS page and shows its title and body. onCreateView looks up the views, wires the back
 * button and passes the "ispage" argument to cmsdata. cmsdata asks the server for that page. When
 * the reply reports data, it puts the title in the header and the description, rendered from HTML,
 * below it.
 */
package com.selririo.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selririo.Interface.RetrofitClient;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Terms ("ispage" "2") or privacy ("ispage" "1") page, loaded through cmsdata.
 */
public class TermsFragment extends Fragment {
    ImageView mimgback;
    TextView mtxt_header, mtxt_termsdesc;
    MyPrefStuff objMyPreff;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms, container, false);
        objMyPreff = new MyPrefStuff();
        mimgback = view.findViewById(R.id.imgback);
        mtxt_header = view.findViewById(R.id.txt_header);
        mtxt_termsdesc = view.findViewById(R.id.txt_termsdesc);
        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The fragment must be created with an arguments Bundle that holds "ispage"; without a
        // Bundle, getArguments returns null and this line throws.
        cmsdata(getArguments().getString("ispage"));
        return view;
    }

    private void cmsdata(String ispage) {
        // The stored user id is sent along with the page type.
        RetrofitClient.getInstance().getApi().cmsdata(objMyPreff.getUserId(getActivity()), ispage).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only an is_getdata of "true" fills the page; otherwise both views keep
                        // their layout text.
                        if (jsonObject.getString("is_getdata").equals("true")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            mtxt_header.setText(data.getString("title"));
                            // Html.fromHtml turns the desc markup into styled text, so tags such
                            // as <b> show as formatting and not as raw characters.
                            mtxt_termsdesc.setText(Html.fromHtml(data.getString("desc")));
                        }
                    } catch (JSONException e) {
                        Log.i("ws", "---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx status shows a generic toast.
                    Toast.makeText(getActivity(), "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The check keeps the toast from reaching for the activity of a fragment that has
                // been detached.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
