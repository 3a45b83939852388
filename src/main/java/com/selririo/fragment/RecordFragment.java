/*
 * Shows the user's withdrawal records and two point totals. onCreateView styles the status bar,
 * binds the views, loads a bundled graph image through Glide and calls dashboard. dashboard
 * requests the withdraw list as a raw body and parses it by hand. The "blsdata" object supplies
 * the total and month figures, and the "data" array supplies the rows. The rows become
 * WithdrawModal items in wlist and are shown through a new WithdrawAdapter. Both callbacks return
 * early once the fragment is no longer attached.
 */
package com.selririo.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.WithdrawModal;
import com.selririo.R;
import com.selririo.adapter.WithdrawAdapter;
import com.selririo.utility.MyPrefStuff;
import com.selririo.utility.MyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordFragment extends Fragment {
    RecyclerView recyclerView;
    WithdrawAdapter mwithdrawAdapter;
    /**
     * Created with the fragment and filled anew on every successful load.
     */
    List<WithdrawModal> wlist = new ArrayList<>();
    ImageView graph_record;
    MyUtils objMyUtils;
    /**
     * The loading dialog of this fragment's last request.
     */
    Dialog myDialog;
    ImageView mimgback;
    /**
     * Filled with the two blsdata figures, each followed by " Points".
     */
    TextView mtxttotalwith, mtxtmonthwith;
    MyPrefStuff objMyPreff;


    public RecordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_record, container, false);

        // Styling failures are logged and ignored, so the page still builds.
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Created before dashboard runs, because the request reads the user id through it.
        objMyPreff = new MyPrefStuff();
        objMyUtils = new MyUtils();
        recyclerView = view.findViewById(R.id.recyclerview1);
        mtxttotalwith = view.findViewById(R.id.txttotalwith);
        mtxtmonthwith = view.findViewById(R.id.txtmonthwith);

        mimgback = view.findViewById(R.id.imgback);

        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        graph_record = view.findViewById(R.id.graph_record);
        // Glide loads the drawable resource into the header image; FIT_XY then stretches it to
        // fill both dimensions, ignoring its aspect ratio.
        Glide.with(getActivity()).load(R.drawable.graph_record).into(graph_record);
        graph_record.setScaleType(ImageView.ScaleType.FIT_XY);

        // Runs after every view is bound, since the callback writes into the text views and the
        // list.
        dashboard();

        return view;
    }

    /**
     * Shows a non-cancelable loading dialog, then requests the withdraw list. While the page is
     * there, every callback branch dismisses the dialog, and dismissing one that is already closed
     * has no effect.
     */
    private void dashboard(){
        myDialog = new Dialog(getActivity());
        // Must come before setContentView, or the platform throws.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // getWindow can return null; the dialog then keeps its default background instead of
            // failing.
            myDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e){
            e.printStackTrace();
        }
        myDialog.setContentView(R.layout.custome_dialog_img_rotaion);
        myDialog.setCancelable(false);
        ImageView iv = myDialog.findViewById(R.id.ivProgressLogo);
        Animation myRotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_inf);
        myRotation.setFillAfter(true);
        iv.startAnimation(myRotation);
        myDialog.show();

        // Unlike the other calls, this one sends only the user id, with no auth headers. The reply
        // is kept as a raw body so it can be parsed field by field.
        RetrofitClient.getInstance().getApi().withdraw_list(objMyPreff.getUserId(getActivity())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }
                // Any non-2xx status skips parsing and goes to the error toast in the else branch.
                if (response.isSuccessful()) {
                    try {

                        // string() reads the whole body at once; a read error lands in the
                        // IOException handler, and a body that is not a JSON object lands in the
                        // outer JSONException handler.
                        JSONObject jOb = new JSONObject(response.body().string());
                        JSONObject jsonObject = null;
                        try {
                            // If "blsdata" or either total key is missing, the inner handler
                            // catches it; neither the totals nor the list are touched.
                            jsonObject = jOb.getJSONObject("blsdata");
                            String total = jsonObject.getString("total_withdraw");
                            String monthw = jsonObject.getString("month_withdraw");


                            // For example, a total_withdraw of "250" is shown as "250 Points".
                            mtxttotalwith.setText(total + " Points");
                            mtxtmonthwith.setText(monthw + " Points");

                            // If "data" is missing, the totals above are already shown, but wlist
                            // and the adapter stay as they were.
                            JSONArray withdrawArray = jOb.getJSONArray("data");
                            // Cleared first so that a repeated load replaces the rows instead of
                            // appending to them.
                            wlist.clear();
                            for (int i = 0; i < withdrawArray.length(); i++) {

                                JSONObject obj = withdrawArray.getJSONObject(i);
                                // Ids are 1-based positions in this reply, not server ids; three
                                // entries get "1", "2" and "3".
                                String idd = ""+(i+1);
                                // Each key is required; a missing one throws, ends the loop and
                                // skips setting the adapter, and wlist keeps the rows read so far.
                                String pnt = obj.getString("points");
                                String pntrs = obj.getString("pointtors");
                                String op_bit = obj.getString("option_bit");
                                String paytmn = obj.getString("payment_details");
                                String sts = obj.getString("status");
                                String cdt = obj.getString("create_date");
                                WithdrawModal withdrawModal = new WithdrawModal();
                                withdrawModal.setId(idd);
                                withdrawModal.setStatus(sts);
                                withdrawModal.setCreate_date(cdt);
                                withdrawModal.setOption_bit(op_bit);
                                withdrawModal.setPaytmno(paytmn);
                                withdrawModal.setPoints(pnt);
                                withdrawModal.setPointtors(pntrs);

                                wlist .add(withdrawModal);
                            }

                            // The adapter is given wlist itself, the same list that the next load
                            // clears and refills.
                            mwithdrawAdapter = new WithdrawAdapter(wlist , getActivity());
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            // Nested scrolling is turned off, so the list does not hand its scroll
                            // on as nested scrolling to a parent.
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setAdapter(mwithdrawAdapter);
                            myDialog.dismiss();

                            myDialog.dismiss();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            myDialog.dismiss();
                        }
                        myDialog.dismiss();
                    } catch (JSONException ex) {
                        // Reached when the body is not a JSON object at all.
                        Log.i("ws", "---->>JSONException");
                        ex.printStackTrace();
                        myDialog.dismiss();
                    } catch (IOException e) {
                        Log.i("ws", "---->>IOException");
                        e.printStackTrace();
                        myDialog.dismiss();
                    }
                } else {
                    myDialog.dismiss();

                    // Shown only for a non-2xx status; the message is fixed and does not include
                    // the server's error.
                    Toast.makeText(getActivity(), "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                    Log.i("Error ",response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Skips the dialog and toast when the fragment is detached, so getActivity is not
                // used after leaving.
                if (!isAdded()) {
                    return;
                }
                myDialog.dismiss();
                // Shows the throwable's own message, which can be null for some failures.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
