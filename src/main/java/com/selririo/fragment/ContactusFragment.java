/*
 * Shows a contact form that lets the logged-in user send a message and description to the server.
 * onCreateView fills in the stored name and email, checks both text fields on submit, and copies
 * them into the msg and desc fields. Only then does it call conatctdata, which reads those fields
 * together with the stored user id. conatctdata shows a blocking progress dialog, sends the data
 * through Retrofit's contactus_data call and handles the reply asynchronously. On a confirmed
 * send, the fragment leaves via the back action. Every other outcome closes the dialog and shows a
 * toast.
 */
package com.selririo.fragment;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selririo.Interface.RetrofitClient;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;
import com.selririo.utility.Validation;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactusFragment extends Fragment {

    ImageView mimgback;
    EditText medtmsg, medtdesc;
    TextView mtxtname, mtxtemail;
    Button mbtnsubmit;
    private ProgressDialog mRegProgress;
    MyPrefStuff objMyPreff;
    Validation objValidation ;
    String uid, msg, desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contactus, container, false);

        // Both helpers are created before the views are filled, because the name, email and click
        // handler below use them.
        objMyPreff = new MyPrefStuff();
        objValidation = new Validation();
        // Sets dark status bar icons on a white bar. A failure is only logged, and the form still
        // loads.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mtxtname = view.findViewById(R.id.txtname);
        mtxtemail = view.findViewById(R.id.txtemail);
        medtmsg = view.findViewById(R.id.edtmsg);
        medtdesc = view.findViewById(R.id.edtdesc);
        mbtnsubmit = view.findViewById(R.id.btnsubmit);
        // One dialog is made per view and reused for every send.
        mRegProgress = new ProgressDialog(getActivity());

        mimgback = view.findViewById(R.id.imgback);

        // Name and email are shown from stored preferences only; the request sends just the user
        // id.
        mtxtname.setText(objMyPreff.getUserFirstName(getActivity()));
        mtxtemail.setText(objMyPreff.getUserEmail(getActivity()));

        mbtnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run before the combined test, so the second field is validated even
                // when the first fails. A field that fails becomes an empty string.
                if (objValidation.isValid(medtdesc, "Required", true)) {
                    desc = medtdesc.getText().toString().trim();
                } else {
                    desc = "";
                }
                if (objValidation.isValid(medtmsg, "Required", true)) {
                    msg = medtmsg.getText().toString().trim();
                } else {
                    msg = "";
                }

                // For example, a filled message with an empty description shows the toast and
                // sends nothing.
                if (desc.equals("") || msg.equals("")) {
                    Toast.makeText(getActivity(), "plz Enter All Fields..!", Toast.LENGTH_LONG).show();
                } else {
                    // conatctdata reads msg and desc from the fields set just above, so they must
                    // be assigned before this call.
                    conatctdata();
                }
            }
        });

        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image acts the same as the system back action.
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    private void conatctdata() {
        // The user id is read at send time, not when the view is created.
        uid = objMyPreff.getUserId(getActivity());
        mRegProgress.setTitle("Send Data");
        mRegProgress.setMessage("Please wait...");
        // Touching outside cannot close the dialog, so it stays until a callback dismisses it.
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();

        // enqueue returns at once. Retrofit delivers the reply to onResponse or onFailure on the
        // main thread, so toasts and the dialog can be handled there.
        Call<ResponseBody> call = RetrofitClient.getInstance().getApi().contactus_data(uid, msg, desc);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }
                mRegProgress.dismiss();
                // Only HTTP 200 is parsed. A send counts as successful only when both "status" and
                // "is_senddata" are the string "true". A missing key or unreadable body gets the
                // error toast.
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        String success = object.getString("status");
                        String is_senddata  = object.getString("is_senddata");

                        if (success.equals("true") && is_senddata.equals("true")) {
                            Toast.makeText(getActivity(), "Send Successfully", Toast.LENGTH_LONG).show();
                            // After a successful send, the back action closes the form.
                            getActivity().onBackPressed();
                        } else {
                            Toast.makeText(getActivity(), "Pl. enter valid Data.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    } catch (IOException e) {
                        Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                } else {
                    // A status other than 200 gets the same dialog close and generic toast as a
                    // parse error.
                    mRegProgress.dismiss();
                    Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                mRegProgress.dismiss();
                // Network errors show the same generic message as server errors.
                Toast.makeText(getActivity(), "There is some error", Toast.LENGTH_LONG).show();
            }
        });
    }

}
