/*
 * Lists downloadable app tasks in a single-column grid. onCreateView finds the RecyclerView and
 * calls applist, which shows a non-cancelable spinner, requests the user's task list, turns each
 * entry into a HotTaskModel and installs a DownloadappAdapter over hotTaskModels. Entries are
 * parsed the same way as in ContestFragment, except that tasks come from a top-level data array
 * and no done count or contest id is kept. Each reply, failure or error removes the spinner unless
 * the fragment is no longer attached.
 */
package com.selririo.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selririo.Interface.RetrofitClient;
import com.selririo.Modal.HotTaskModel;
import com.selririo.R;
import com.selririo.adapter.DownloadappAdapter;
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

public class EarnFragment extends Fragment{
    MyPrefStuff objMyPreff;
    /**
     * Prefix joined to each task_logo to form the logo path; it is set from every parsed reply
     * before status is checked.
     */
    String logo_base_path;
    DownloadappAdapter mTasklistAdapter;
    /**
     * Backing list shared with the adapter; cleared and refilled on each reply whose status is
     * "true".
     */
    List<HotTaskModel> hotTaskModels =new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * The spinner of this fragment's last applist call.
     */
    Dialog myDialog;
    MyUtils objMyUtils;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earn, container, false);
        objMyPreff=new MyPrefStuff();
        objMyUtils=new MyUtils();
        // applist is started after the view lookup so its callback has a RecyclerView to fill.
        recyclerView=view.findViewById(R.id.recyclerview1);
        applist();
        return view;
    }

    /**
     * Shows the spinner, then enqueues the task list request; Retrofit runs the callback later on
     * the main thread, where the list is parsed and a fresh adapter installed. Each call builds a
     * new dialog and stores it in myDialog.
     */
    private void applist() {
        myDialog = new Dialog(getActivity());
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // getWindow() can return null; the catch lets the dialog still be built with its
            // default background.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }
        myDialog.setContentView(R.layout.custome_dialog_img_rotaion);
        // Back-press cannot close the spinner, so it goes away only through the dismiss calls in
        // the callback.
        myDialog.setCancelable(false);
        ImageView gear=myDialog.findViewById(R.id.ivProgressLogo);
        Animation anim= AnimationUtils.loadAnimation(getActivity(),R.anim.rotate_inf);
        anim.setFillAfter(true);
        gear.startAnimation(anim);
        myDialog.show();
        Call<ResponseBody> call = RetrofitClient
                .getInstance().getApi().list_of_tasks(objMyPreff.getUserId(getActivity()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is shown once the user has left this page.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    JSONObject obj = null;
                    try {
                        // string() reads the whole body and may throw IOException; that and
                        // malformed JSON are caught below, where the spinner is removed and the
                        // error only logged.
                        obj = new JSONObject(response.body().string());
                       try {
                           // A reply without logo_base_path throws JSONException into the inner
                           // catch, so no list is built for it.
                           logo_base_path=obj.getString("logo_base_path");
                           if(obj.getString("status").equals("true")){
                                // Tasks sit directly under data as an array, unlike the campaign
                                // listing.
                                JSONArray jsonArray = obj.getJSONArray("data");
                                // Clearing before refilling keeps a repeated call from stacking
                                // the same tasks twice.
                                hotTaskModels.clear();
                                // i counts tasks added to the list, and the check below stops
                                // adding once it reaches 50.
                                int i=0;
                                for (int index = 0; index < jsonArray.length(); index++) {
                                    // Example: with 60 entries that all qualify, the first 50 are
                                    // listed and the last 10 skipped; entries dropped by the
                                    // install check do not use up the cap.
                                    if (i < 50) {
                                        HotTaskModel hotTaskModel = new HotTaskModel();
                                        JSONObject taskJson = (JSONObject) jsonArray.get(index);
                                        hotTaskModel.setId(taskJson.getInt("id"));
                                        hotTaskModel.setName(taskJson.getString("task_name"));
                                        hotTaskModel.setTask_btnname(taskJson.getString("task_btnname"));
                                        hotTaskModel.setLogo(logo_base_path+taskJson.getString("task_logo"));
                                        hotTaskModel.setPackage_name(taskJson.getString("package"));
                                        hotTaskModel.setApp_id(taskJson.getString("appid"));
                                        hotTaskModel.setAffiliate_link(taskJson.getString("affiliate_link"));
                                        hotTaskModel.setTime_duration(taskJson.getString("time"));
                                        hotTaskModel.setRemark(taskJson.getString("remark"));
                                        hotTaskModel.setPoints(taskJson.getString("total_points"));
                                        hotTaskModel.setDescription(taskJson.getString("description"));
                                        // Every action slot is blanked first so a task with fewer
                                        // than four actions keeps empty strings in the unused
                                        // slots.
                                        hotTaskModel.setTask1("");
                                        hotTaskModel.setTask1_desc("");
                                        hotTaskModel.setTask1_points("");
                                        hotTaskModel.setTask2("");
                                        hotTaskModel.setTask2_desc("");
                                        hotTaskModel.setTask2_points("");
                                        hotTaskModel.setTask3("");
                                        hotTaskModel.setTask3_desc("");
                                        hotTaskModel.setTask3_points("");
                                        hotTaskModel.setTask4("");
                                        hotTaskModel.setTask4_desc("");
                                        hotTaskModel.setTask4_points("");
                                        // task_action holds a JSON array as a string, so it is
                                        // parsed a second time here; text that is not an array
                                        // throws JSONException.
                                        JSONArray jsonArray1 = new JSONArray(taskJson.getString("task_action"));
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject object1 = (JSONObject) jsonArray1.get(j);
                                            // Only positions 0 to 3 map to the four action slots;
                                            // with no default case, a fifth or later action is
                                            // ignored.
                                            switch (j){
                                                case 0:hotTaskModel.setTask1(object1.getString("action_name"));
                                                    Log.e("Task1",object1.getString("action_name"));
                                                    hotTaskModel.setTask1_desc(object1.getString("actiondesc"));
                                                    hotTaskModel.setTask1_points(object1.getString("actionpoints"));
                                                    break;
                                                case 1:hotTaskModel.setTask2(object1.getString("action_name"));
                                                    Log.e("Task2",object1.getString("action_name"));
                                                    hotTaskModel.setTask2_desc(object1.getString("actiondesc"));
                                                    hotTaskModel.setTask2_points(object1.getString("actionpoints"));
                                                    break;
                                                case 2:hotTaskModel.setTask3(object1.getString("action_name"));
                                                    Log.e("Task3",object1.getString("action_name"));
                                                    hotTaskModel.setTask3_desc(object1.getString("actiondesc"));
                                                    hotTaskModel.setTask3_points(object1.getString("actionpoints"));
                                                    break;
                                                case 3:hotTaskModel.setTask4(object1.getString("action_name"));
                                                    Log.e("Task4",object1.getString("action_name"));
                                                    hotTaskModel.setTask4_desc(object1.getString("actiondesc"));
                                                    hotTaskModel.setTask4_points(object1.getString("actionpoints"));
                                                    break;
                                            }
                                        }

                                        hotTaskModel.setType(taskJson.getInt("type"));
                                        hotTaskModel.setSecreat_key(taskJson.getString("secreatekey"));


                                        Log.e("is_done_before",taskJson.getString("is_done_before"));
                                        // A task counts as done when is_done_before is neither
                                        // empty nor the text "null"; both done flags on the model
                                        // take the same value.
                                        if (!taskJson.getString("is_done_before").equals("") && !taskJson.getString("is_done_before").equals("null") ) {
                                            hotTaskModel.setIs_done_before(true);
                                            hotTaskModel.setIs_newdone_before(true);
                                        }
                                        else {
                                            hotTaskModel.setIs_done_before(false);
                                            hotTaskModel.setIs_newdone_before(false);
                                        }

                                        // List tasks whose app is not installed, or that were already done
                                        if(!objMyUtils.appInstalledOrNot(getActivity(),taskJson.getString("package").trim())){
                                            i++;
                                            hotTaskModels.add(hotTaskModel);
                                        }
                                        else{
                                            if (!taskJson.getString("is_done_before").equals("") && !taskJson.getString("is_done_before").equals("null") ) {
                                                i++;
                                                hotTaskModels.add(hotTaskModel);
                                            }
                                        }
                                    }
                                }
                                // A new adapter is created over the same list on each reply, laid
                                // out as a one-column grid.
                                mTasklistAdapter = new DownloadappAdapter(hotTaskModels, getActivity());
                                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                                recyclerView.setLayoutManager(manager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mTasklistAdapter);
                            }
                          // Reached whether or not status is "true", so a false status removes the
                          // spinner and leaves the previous list shown.
                          myDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            myDialog.dismiss();
                        }
                        myDialog.dismiss();

                    } catch (JSONException e) {
                        myDialog.dismiss();
                        Log.i("ws","---->>JSONException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        myDialog.dismiss();
                        Log.i("ws","---->>IOException");
                        e.printStackTrace();
                    }


                }
                else {
                    // Non-2xx replies remove the spinner and show a generic toast; the error body
                    // is logged through toString rather than read as text.
                    myDialog.dismiss();
                    Toast.makeText(getActivity(), "Some Error with the information please check again...", Toast.LENGTH_LONG).show();
                    Log.i("Error ", response.errorBody().toString());

                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Failures remove the spinner and toast the throwable's message; the earlier list
                // contents stay as they were.
                myDialog.dismiss();
                Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
