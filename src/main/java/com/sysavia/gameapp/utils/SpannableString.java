/*
 * Builds agreement text in which the first 《…》 pair opens the user agreement page in
 * PrivacyActivity and the last pair opens the privacy policy page. Both ranges are drawn orange
 * with no underline.
 */
package com.sysavia.gameapp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.sysavia.gameapp.ui.center.PrivacyActivity;

public class SpannableString {
    public static SpannableStringBuilder buildAgreementText(final Context context, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // Two separate colour spans are needed because setting an already attached span object
        // again only moves it, so one instance could not cover both ranges.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#fe9500"));
                ds.setUnderlineText(false);
            }
        };
        UnderlineSpan underlineSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#fe9500"));
                ds.setUnderlineText(false);
            }
        };

        // Each end index is one past the closing bracket, so the brackets are included. Example
        // "同意《A》和《B》": a = [2,5) and b = [6,9). With a single pair, both ranges are the same.
        // Without any 《, the start index is -1 and setSpan throws.
        int aFirst = content.indexOf("《");
        int aLast = content.indexOf("》") + 1;
        int bFirst = content.lastIndexOf("《");
        int bLast = content.lastIndexOf("》")+1;

        // Clicks fire only if the TextView showing this text has a movement method such as
        // LinkMovementMethod.
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("url", "https://static.gameportal.example/minigame/about/agreement.html");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }

        };

        ClickableSpan span1 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("url", "https://static.gameportal.example/minigameapp/about/privacy.html");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }

        };

        // EXCLUSIVE_INCLUSIVE lets text inserted at a range's end extend the span, but text
        // inserted at its start does not.
        builder.setSpan(span1, bFirst, bLast, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span, aFirst, aLast, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(underlineSpan, bFirst, bLast, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(underlineSpan1, aFirst, aLast, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

}
