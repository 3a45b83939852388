/*
 * Lets the user withdraw their points balance. A dashboard call loads the balance into a label and
 * into amount. The two radio buttons set paymenttype and uncheck each other. The withdraw button
 * needs a valid phone number and a loaded amount, then asks for confirmation before sending the
 * withdraw call. Whatever the server answers, a successful HTTP reply rebuilds the view, which
 * runs onCreateView and the dashboard call again.
 */
package com.selririo.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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

public class WithdrawFragment extends Fragment {
    RadioButton rdio_paypal,rdio_paytm;
    Button mbtnwithdraw;
    /**
     * paymenttype starts at "1", the same value the paytm button sets. amount stays "" until the
     * dashboard reply arrives, so until then the withdraw button only shows the "All Fields"
     * toast.
     */
    String mobile_no="",w_points="",amount="",paymenttype="1";
    ImageView mimgback;
    EditText medtnumber;
    Validation objValidation;
    TextView mtxttotalbls;
    MyPrefStuff objMyPreff;
    String paytmno;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        objMyPreff = new MyPrefStuff();
        objValidation = new Validation();
        rdio_paypal=view.findViewById(R.id.rdio_paypal);
        rdio_paytm=view.findViewById(R.id.rdio_paytm);
        medtnumber=view.findViewById(R.id.edtnumber);
        mbtnwithdraw=view.findViewById(R.id.btnwithdraw);
        mtxttotalbls=view.findViewById(R.id.txttotalbls);
        mimgback=view.findViewById(R.id.imgback);
        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        rdio_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other button is cleared here so only one shows as checked. paymenttype
                // follows whichever button was clicked last.
                paymenttype="1";
                rdio_paypal.setChecked(false);
            }
        });
        rdio_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymenttype="2";
                rdio_paytm.setChecked(false);
            }
        });
        mbtnwithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number must first pass the Validation check. Only then is its trimmed text
                // stored in mobile_no.
                if(objValidation.isPhoneNumber(medtnumber)){
                    mobile_no = medtnumber.getText().toString().trim();
                    // A balance of "0" is not empty, so it passes this check. Only a missing
                    // balance blocks the request here.
                    if(!mobile_no.equals("") && !amount.equals("")){
                        // Because it is not cancelable, Back and outside touches do nothing. Yes
                        // sends the request, and No just closes the dialog.
                        new AlertDialog.Builder(getActivity()).setMessage(R.string.msg_withdraw).setCancelable(false).setPositiveButton(R.string.title_yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        // The request uses the field values as they are when Yes
                                        // is tapped, including a paymenttype changed after the
                                        // dialog opened.
                                        withdraw_add();
                                    }
                                }).setNegativeButton(R.string.title_no, null).show();
                    }else{
                        Toast.makeText(getActivity(), "plz Enter All Fields..!",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getActivity(), "plz Enter Valid Mobile Number..!",Toast.LENGTH_LONG).show();
                }
            }
        });
        dashboard();
        return view;
    }
    private void dashboard() {
        Call<ResponseBody> call= RetrofitClient.getInstance().getApi().app_dashboard(objMyPreff.getUserId(getActivity()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if(jsonObject.getString("status").equals("true")){
                            JSONObject userdata=jsonObject.getJSONObject("data");
                            // The label adds " Points", while amount keeps the raw string, so the
                            // withdrawal always asks for the whole balance.
                            mtxttotalbls.setText(userdata.getString("balance") + " Points");
                            amount = userdata.getString("balance");
                        }
                    } catch (JSONException e) {
                        Log.i("ws","---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws","---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(),"Some Error with the information please check again...",Toast.LENGTH_LONG).show();
                    Log.i("Error ",response.errorBody().toString());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void withdraw_add() {
        // The user id, amount, payment type and mobile number are passed in that order.
        Call<ResponseBody> call= RetrofitClient.getInstance().getApi().withdraw(objMyPreff.getUserId(getActivity()),amount,paymenttype,mobile_no);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Both status and is_withdraw_finish must be exactly "true" for the
                        // success path. Otherwise the server's msg is shown and the view is still
                        // rebuilt. A missing msg key throws and skips the rebuild.
                        if (jsonObject.getString("status").equals("true")&&jsonObject.getString("is_withdraw_finish").equals("true") ) {
                            Toast.makeText(getActivity(),jsonObject.getString("msg"),Toast.LENGTH_LONG).show();
                            JSONObject userdata=jsonObject.getJSONObject("data");
                            mtxttotalbls.setText(userdata.getString("balance") + " Points");
                            // amount takes the new balance, so a later withdrawal uses what is
                            // left after this one.
                            amount = userdata.getString("balance");
                            final FragmentTransaction ft = getFragmentManager().beginTransaction();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Turning reordering off on O and later keeps the detach and the
                                // attach as two separate steps. With reordering allowed, the pair
                                // could cancel out and the view would not be rebuilt.
                                ft.setReorderingAllowed(false);
                            }
                            // Detach then attach rebuilds the view, so onCreateView runs again and
                            // reloads the balance. The String fields keep their values while the
                            // new view starts from the layout. It runs even when the app has gone
                            // to the background and saved its state.
                            ft.detach(WithdrawFragment.this).attach(WithdrawFragment.this).commitAllowingStateLoss();
                        }else{
                            Toast.makeText(getActivity(),jsonObject.getString("msg"),Toast.LENGTH_LONG).show();
                            final FragmentTransaction ft = getFragmentManager().beginTransaction();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ft.setReorderingAllowed(false);
                            }
                            // The rebuild on failure reloads the balance from the server, so the
                            // label matches the server's current figure.
                            ft.detach(WithdrawFragment.this).attach(WithdrawFragment.this).commitAllowingStateLoss();
                        }

                    } catch (JSONException e) {
                        // Bad JSON or a missing key is only logged, so no toast and no rebuild
                        // happen.
                        Log.i("ws", "---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        Log.i("ws","---->>IOException");
                        e.printStackTrace();
                    }
                } else {
                    // Runs for a non-2xx reply. The view is not rebuilt, so the old balance stays
                    // on screen.
                    Toast.makeText(getActivity(), "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                    Log.i("Error ", response.errorBody().toString());
                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // A network failure shows the throwable's message briefly. amount and the label
                // keep their earlier values.
                Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
