/*
 * Shows the user's referral code and lets them share an invitation message that contains it.
 * onCreateView colors the status bar, loads a bundled picture through Glide, and fills the code
 * and a short description from the preferences helper. It then builds the share text once. The
 * refer button hands that text to any app that accepts plain text sent with ACTION_SEND.
 */
package com.selririo.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.selririo.R;
import com.selririo.utility.MyPrefStuff;

public class ReferFragment extends Fragment {
    TextView mtxtrefcode, mtxt_refdesc;
    Button mbtnrefer;
    MyPrefStuff objMyPreff;
    /**
     * Built once in onCreateView, so a code stored later is picked up only when the view is
     * created again.
     */
    String strReferAndEarn;
    ImageView mimgback,refer_img;

    public ReferFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_refer, container, false);

        objMyPreff = new MyPrefStuff();
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Unlike the other pages, the status bar here takes R.color.first rather than
                // white.
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.first));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mimgback = view.findViewById(R.id.imgback);

        mimgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        refer_img = view.findViewById(R.id.refer_img);
        Glide.with(getActivity()).load(R.drawable.refer_img).into(refer_img);
        // FIT_XY stretches the picture to the view's bounds, ignoring its aspect ratio.
        refer_img.setScaleType(ImageView.ScaleType.FIT_XY);
        mtxtrefcode = view.findViewById(R.id.txtrefcode);
        mbtnrefer = view.findViewById(R.id.btnrefer);
        mtxt_refdesc = view.findViewById(R.id.txt_refdesc);



        // The code is read from preferences for each of the three uses, not cached in a field.
        mtxtrefcode.setText(objMyPreff.getUserReferenceCode(getActivity()));
        mtxt_refdesc.setText("Here is my code "+objMyPreff.getUserReferenceCode(getActivity()));

        // The user's code is appended at the very end of the message, after the fixed invitation
        // text.
        strReferAndEarn = "Hello Friends, \nWelcome To Reward Task App, 100% Free Application And Earn Unlimited..\n" +
                "Download App From: https://play.google.com/store/apps/details?id=com.selririo\n And Use My Refer Code: " + objMyPreff.getUserReferenceCode(getActivity());



        mbtnrefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is implicit: the action, the text extra and the type below decide
                // which apps can receive it.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, strReferAndEarn);
                // The plain-text MIME type limits the receivers to apps that declare they accept
                // text/plain shares.
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        return view;
    }

}
