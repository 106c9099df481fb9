/*
 * Shows a vertical rating scale in one of two layouts and reports the chosen value as a string
 * through the ResultListener passed to addListener. The faces layout is driven by
 * verticalRangeSeekBar, and the plain layout by verticalRangeSeekBarView. addListener must run
 * before any value is reported, because it stores that listener. When the question carries scale
 * values, addListener also builds the sorted key and label lists, sets the faces bar range,
 * restores a saved answer and fills the labels. On the faces bar the position is reported as the
 * number itself, while on the plain bar the position is an index into the sorted keys. Each bar's
 * change listener recolours the label and line of the selected row, and the faces bar also lights
 * one of six face icons.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.VerticalSeekbarBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.views.verticalseekbar.OnRangeChangedListener;
import com.teltezo.claimit.presentation.views.verticalseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class VerticalSeekBarQView extends ConstraintLayout implements QuestionListener {
    private VerticalSeekbarBinding binding;

    /**
     * Each layout has eleven row labels and eleven scale lines, added in order so that list index
     * equals row number 0 to 10; both listeners colour row i through index i of these lists.
     */
    private final ArrayList<TextView> valuesLabel1 = new ArrayList<>();
    private final ArrayList<TextView> valuesLabel2 = new ArrayList<>();
    private final ArrayList<View> horizontalScaleLine1 = new ArrayList<>();
    private final ArrayList<View> horizontalScaleLine2 = new ArrayList<>();
    /**
     * Face i is lit for rows 2i and 2i+1, and face 5 only for row 10, because the faces bar
     * listener picks the face by integer division.
     */
    private final ArrayList<ImageView> faces = new ArrayList<>();

    /**
     * Lit and unlit drawables, indexed in parallel with faces; the faces loop reads both arrays
     * with the same i, so each needs the same six entries as faces.
     */
    int[] faceON = new int[]{R.drawable.face_icon_0, R.drawable.face_icon_2, R.drawable.face_icon_4, R.drawable.face_icon_6, R.drawable.face_icon_8, R.drawable.face_icon_10};
    int[] faceOFF = new int[]{R.drawable.face_icon_off_0, R.drawable.face_icon_off_2, R.drawable.face_icon_off_4, R.drawable.face_icon_off_6, R.drawable.face_icon_off_8, R.drawable.face_icon_off_10};

    /**
     * Scale keys and their label texts in the tree's order, ascending for positive questions and
     * descending otherwise, kept index-aligned. Both stay null until addListener sees scale
     * values, which is why the plain bar listener checks for null.
     */
    ArrayList<Integer> listOfKeys;
    ArrayList<String> listOfValues;

    public VerticalSeekBarQView(Context context) {
        super(context);
        initView();
    }

    public VerticalSeekBarQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerticalSeekBarQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates into this view with attachToRoot true. It must come before the bind calls,
        // which all read the generated binding fields.
        binding = VerticalSeekbarBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        bindValueLabels();
        bindHorizontalLines();
        bindFaces();
        bindVerticalRangeSeekBar();
        bindVerticalRangeSeekBarView();
    }

    private void bindValueLabels() {
        valuesLabel1.add(binding.tvValue0);
        valuesLabel1.add(binding.tvValue1);
        valuesLabel1.add(binding.tvValue2);
        valuesLabel1.add(binding.tvValue3);
        valuesLabel1.add(binding.tvValue4);
        valuesLabel1.add(binding.tvValue5);
        valuesLabel1.add(binding.tvValue6);
        valuesLabel1.add(binding.tvValue7);
        valuesLabel1.add(binding.tvValue8);
        valuesLabel1.add(binding.tvValue9);
        valuesLabel1.add(binding.tvValue10);

        valuesLabel2.add(binding.tvVal0);
        valuesLabel2.add(binding.tvVal1);
        valuesLabel2.add(binding.tvVal2);
        valuesLabel2.add(binding.tvVal3);
        valuesLabel2.add(binding.tvVal4);
        valuesLabel2.add(binding.tvVal5);
        valuesLabel2.add(binding.tvVal6);
        valuesLabel2.add(binding.tvVal7);
        valuesLabel2.add(binding.tvVal8);
        valuesLabel2.add(binding.tvVal9);
        valuesLabel2.add(binding.tvVal10);
    }

    private void bindHorizontalLines() {
        horizontalScaleLine1.add(binding.line0);
        horizontalScaleLine1.add(binding.line1);
        horizontalScaleLine1.add(binding.line2);
        horizontalScaleLine1.add(binding.line3);
        horizontalScaleLine1.add(binding.line4);
        horizontalScaleLine1.add(binding.line5);
        horizontalScaleLine1.add(binding.line6);
        horizontalScaleLine1.add(binding.line7);
        horizontalScaleLine1.add(binding.line8);
        horizontalScaleLine1.add(binding.line9);
        horizontalScaleLine1.add(binding.line10);

        horizontalScaleLine2.add(binding.lineView0);
        horizontalScaleLine2.add(binding.lineView1);
        horizontalScaleLine2.add(binding.lineView2);
        horizontalScaleLine2.add(binding.lineView3);
        horizontalScaleLine2.add(binding.lineView4);
        horizontalScaleLine2.add(binding.lineView5);
        horizontalScaleLine2.add(binding.lineView6);
        horizontalScaleLine2.add(binding.lineView7);
        horizontalScaleLine2.add(binding.lineView8);
        horizontalScaleLine2.add(binding.lineView9);
        horizontalScaleLine2.add(binding.lineView10);
    }

    private void bindFaces() {
        faces.add(binding.ivPainLevel0);
        faces.add(binding.ivPainLevel2);
        faces.add(binding.ivPainLevel4);
        faces.add(binding.ivPainLevel6);
        faces.add(binding.ivPainLevel8);
        faces.add(binding.ivPainLevel10);
    }

    private void bindVerticalRangeSeekBar() {
        binding.verticalRangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The float is cut to its integer part through its string form: 7.0 gives "7.0",
                // which splits on the dot into "7" and "0" and parses to 7.
                String[] value = String.valueOf(leftValue).split("\\.");
                int valueLeft = Integer.parseInt(value[0]);

                // The listener is only set in addListener, so moves before that are drawn but not
                // reported. The faces bar reports its position itself, with no lookup in
                // listOfKeys.
                if (mResultListener != null) {
                    mResultListener.onResult(String.valueOf(valueLeft));
                }

                // Only the label and line at index valueLeft turn pink, and all others reset to
                // black and grey, so a move also clears the previous highlight.
                for (int i = 0; i < valuesLabel1.size(); i++) {
                    if (i == valueLeft) {
                        valuesLabel1.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_pink2));
                        horizontalScaleLine1.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_pink2));
                    } else {
                        valuesLabel1.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
                        horizontalScaleLine1.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_grey1));
                    }
                }

                // Integer division picks the face: 7 / 2 = 3 lights faces[3] with faceON[3], and
                // every other face gets its faceOFF drawable.
                for (int i = 0; i < faces.size(); i++) {
                    if (i == (valueLeft / 2)) {
                        faces.get(i).setImageResource(faceON[i]);
                    } else {
                        faces.get(i).setImageResource(faceOFF[i]);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    private void bindVerticalRangeSeekBarView() {
        binding.verticalRangeSeekBarView.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Here valueLeft is a position on the plain bar and is used as an index into
                // listOfKeys, not as the answer itself.
                String[] value = String.valueOf(leftValue).split("\\.");
                int valueLeft = Integer.parseInt(value[0]);

                if (listOfKeys != null && !listOfKeys.isEmpty()) {
                    if (mResultListener != null) {
                        // On a descending scale listOfKeys is [10, 9, ..., 0], so position 2
                        // reports "8".
                        mResultListener.onResult(String.valueOf(listOfKeys.get(valueLeft)));
                    }
                }
                int row = valueLeft;
                // When the scale starts at 1, the zero row is GONE and the labels begin at tvVal1,
                // so position 0 maps to row 1 and position 9 to row 10. With a 0 key, position and
                // row are the same.
                if (listOfKeys != null && !listOfKeys.contains(0) && listOfKeys.contains(1)) {
                    row = valueLeft + 1;
                }
                for (int i = 0; i < valuesLabel2.size(); i++) {
                    if (i == row) {
                        valuesLabel2.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_pink2));
                        horizontalScaleLine2.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_pink2));
                    } else {
                        valuesLabel2.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
                        horizontalScaleLine2.get(i).setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_grey1));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Set by addListener and read by both bar listeners; it is null until then.
     */
    private ResultListener mResultListener;

    @Override
    public void addListener(Question question, ResultListener listener) {
        // Stored first because both branches below may report a value straight away.
        mResultListener = listener;

        // Without scale values only verticalRangeSeekBar and three of its labels are touched.
        if (question.getScaleValues() != null) {
            handleScaleValues(question);
        } else {
            // With no saved answer "0" is reported as the default. Otherwise the saved answer is
            // parsed as a float and sets the faces bar, and a non-numeric answer throws
            // NumberFormatException.
            if (TextUtils.isEmpty(question.getResult())) {
                mResultListener.onResult("0");
            } else {
                binding.verticalRangeSeekBar.setProgress(Float.parseFloat(question.getResult()));
            }

            // Only rows 0, 5 and 10 get texts here, each the text from Utils.getStringKeyValue, a
            // space and the row number.
            binding.tvValue0.setText(String.format("%s 0", Utils.getStringKeyValue(getContext(), getContext().getString(R.string.no_pain))));
            binding.tvValue5.setText(String.format("%s 5", Utils.getStringKeyValue(getContext(), getContext().getString(R.string.moderate_pain))));
            binding.tvValue10.setText(String.format("%s 10", Utils.getStringKeyValue(getContext(), getContext().getString(R.string.worst_pain))));
        }
    }

    private void handleScaleValues(Question question) {
        // get tree map
        TreeMap<Integer, String> tree = getTree(question);

        // Both lists are copied from the same tree, so the value at index i belongs to the key at
        // index i.
        Set<Integer> keys = tree.keySet();
        listOfKeys = new ArrayList<Integer>(keys);
        Collection<String> values = tree.values();
        listOfValues = new ArrayList<String>(values);

        // The keys pick the scale. A key of 0 gives eleven positions, and anything else is
        // treated as 1 to 10.
        if (listOfKeys.contains(0)) {
            // 10 Steps, min 0, max 10
            binding.verticalRangeSeekBar.setSteps(10);
            // Only the faces bar gets a range here, since its position is read as the key; the
            // plain bar's position is read as an index instead.
            binding.verticalRangeSeekBar.setRange(0, 10);
        } else {
            // 9 Steps, min 1, max 10
            binding.verticalRangeSeekBar.setSteps(9);
            binding.verticalRangeSeekBar.setRange(1, 10);
        }

        if (TextUtils.isEmpty(question.getResult())) {
            // With keys in descending order [10, ..., 0], the first key 10 becomes the default
            // answer.
            mResultListener.onResult(String.valueOf(listOfKeys.get(0)));
        } else {
            // A saved answer is restored on the bar of the layout being shown.
            handleHideFaces(question);
        }

        // The hidden layout is INVISIBLE rather than GONE, so it keeps its space in the
        // ConstraintLayout.
        if (question.isHideFaces()) {

            binding.constraintLayoutWithFaces.setVisibility(INVISIBLE);
            binding.constraintLayoutWithoutFaces.setVisibility(VISIBLE);

            setValuesOnScaleViewFromJsonWithoutFace();
        } else {

            binding.constraintLayoutWithFaces.setVisibility(VISIBLE);
            binding.constraintLayoutWithoutFaces.setVisibility(INVISIBLE);

            // In the faces layout the first key is reported again when there is no saved answer.
            // The saved answer is restored here as well as in handleHideFaces.
            if (TextUtils.isEmpty(question.getResult())) {
                mResultListener.onResult(String.valueOf(listOfKeys.get(0)));
            } else {
                binding.verticalRangeSeekBar.setProgress(Float.parseFloat(question.getResult()));
            }

            setValuesOnScaleViewFromJsonWithFace();
        }
    }

    private void handleHideFaces(Question question) {
        // On the plain bar the saved key is found by a linear search and the bar moves to its
        // index: keys [10, ..., 1] and a saved "8" give position 2. A key that is not in the list
        // leaves the bar where it is, and a non-integer answer throws NumberFormatException.
        if (question.isHideFaces()) {
            for (int i = 0; i < listOfKeys.size(); i++) {
                if (Integer.parseInt(question.getResult()) == listOfKeys.get(i)) {
                    binding.verticalRangeSeekBarView.setProgress(i);
                }
            }
        } else {
            // The faces bar position equals the key, so the answer is applied directly.
            binding.verticalRangeSeekBar.setProgress(Float.parseFloat(question.getResult()));
        }
    }

    private TreeMap<Integer, String> getTree(Question question) {
        Gson gson = new Gson();
        // Gson parses the toString() of the scale values as a JSON object with string keys and
        // string values.
        Map<String, String> scaleValues = gson.fromJson(question.getScaleValues().toString(), new TypeToken<Map<String, String>>() {
        }.getType());
        HashMap<Integer, String> validValues = new HashMap<>();
        for (Map.Entry<String, String> entry : scaleValues.entrySet()) {
            // Null keys are skipped, and any other key must be an integer string or
            // Integer.parseInt throws. Keys that parse to the same number, such as "1" and "01",
            // keep whichever entry comes last in HashMap iteration order.
            if (entry.getKey() != null) {
                validValues.put(Integer.parseInt(entry.getKey()), entry.getValue());
            }
        }
        TreeMap<Integer, String> tree;
        // Positive questions sort keys in ascending order, and others use the reverse comparator,
        // so keys 0 to 10 come out as 10, 9, ..., 0. This order sets listOfKeys and the plain
        // bar's position-to-key mapping.
        if (question.isPositive()) {
            tree = new TreeMap<>();
        } else {
            Comparator<Integer> cp = Collections.reverseOrder();
            tree = new TreeMap<>(cp);
        }
        tree.putAll(validValues);
        return tree;
    }

    /**
     * Fills each label with "<text> <key>". With a leading key 0, exactly eleven entries are
     * needed. With a leading key 1, ten entries go to tvValue1 through tvValue10 and the zero row
     * is hidden. Fewer entries throw. Any other first key leaves the labels unchanged. The bar's
     * position is the key itself, so a reversed (non-positive) scale is filled in ascending order.
     */
    private void setValuesOnScaleViewFromJsonWithFace() {
        // Local copies shadow the fields, so the reversal below leaves the fields in scale order
        // for the plain bar listener and handleHideFaces, which index into them.
        ArrayList<Integer> listOfKeys = new ArrayList<>(this.listOfKeys);
        ArrayList<String> listOfValues = new ArrayList<>(this.listOfValues);
        // A descending list, whose first key is larger than its last, is flipped: [10, ..., 0]
        // becomes [0, ..., 10], so labels rise with the key.
        if (listOfKeys.get(0) > listOfKeys.get(listOfKeys.size() - 1)) {
            Collections.reverse(listOfKeys);
            Collections.reverse(listOfValues);
        }
        // The Integer is unboxed for == against an int literal, so this compares numbers rather
        // than references.
        if (listOfKeys.get(0) == 0) {
            binding.layoutLineIndexZeroFaces.setVisibility(VISIBLE);
            binding.layoutValueIndexZeroFaces.setVisibility(VISIBLE);

            binding.tvValue0.setText(listOfValues.get(0).concat(" ").concat(String.valueOf(listOfKeys.get(0))));
            binding.tvValue1.setText(listOfValues.get(1).concat(" ").concat(String.valueOf(listOfKeys.get(1))));
            binding.tvValue2.setText(listOfValues.get(2).concat(" ").concat(String.valueOf(listOfKeys.get(2))));
            binding.tvValue3.setText(listOfValues.get(3).concat(" ").concat(String.valueOf(listOfKeys.get(3))));
            binding.tvValue4.setText(listOfValues.get(4).concat(" ").concat(String.valueOf(listOfKeys.get(4))));
            binding.tvValue5.setText(listOfValues.get(5).concat(" ").concat(String.valueOf(listOfKeys.get(5))));
            binding.tvValue6.setText(listOfValues.get(6).concat(" ").concat(String.valueOf(listOfKeys.get(6))));
            binding.tvValue7.setText(listOfValues.get(7).concat(" ").concat(String.valueOf(listOfKeys.get(7))));
            binding.tvValue8.setText(listOfValues.get(8).concat(" ").concat(String.valueOf(listOfKeys.get(8))));
            binding.tvValue9.setText(listOfValues.get(9).concat(" ").concat(String.valueOf(listOfKeys.get(9))));
            binding.tvValue10.setText(listOfValues.get(10).concat(" ").concat(String.valueOf(listOfKeys.get(10))));
        } else if (listOfKeys.get(0) == 1) {
            binding.layoutLineIndexZeroFaces.setVisibility(GONE);
            binding.layoutValueIndexZeroFaces.setVisibility(GONE);

            // The index shifts by one here: entry 0 (key 1) goes to tvValue1 and entry 9 (key 10)
            // goes to tvValue10.
            binding.tvValue1.setText(listOfValues.get(0).concat(" ").concat(String.valueOf(listOfKeys.get(0))));
            binding.tvValue2.setText(listOfValues.get(1).concat(" ").concat(String.valueOf(listOfKeys.get(1))));
            binding.tvValue3.setText(listOfValues.get(2).concat(" ").concat(String.valueOf(listOfKeys.get(2))));
            binding.tvValue4.setText(listOfValues.get(3).concat(" ").concat(String.valueOf(listOfKeys.get(3))));
            binding.tvValue5.setText(listOfValues.get(4).concat(" ").concat(String.valueOf(listOfKeys.get(4))));
            binding.tvValue6.setText(listOfValues.get(5).concat(" ").concat(String.valueOf(listOfKeys.get(5))));
            binding.tvValue7.setText(listOfValues.get(6).concat(" ").concat(String.valueOf(listOfKeys.get(6))));
            binding.tvValue8.setText(listOfValues.get(7).concat(" ").concat(String.valueOf(listOfKeys.get(7))));
            binding.tvValue9.setText(listOfValues.get(8).concat(" ").concat(String.valueOf(listOfKeys.get(8))));
            binding.tvValue10.setText(listOfValues.get(9).concat(" ").concat(String.valueOf(listOfKeys.get(9))));
        }
    }

    /**
     * Same rules as setValuesOnScaleViewFromJsonWithFace, applied to the plain layout, in the
     * scale's own order: its labels are read by index in the verticalRangeSeekBarView listener, so
     * the zero row shows when any key is 0.
     */
    private void setValuesOnScaleViewFromJsonWithoutFace() {
        // Membership is tested rather than the first key, because on a descending scale key 0
        // comes last. With keys [10, ..., 0], key 10's text goes on tvVal0 and key 0's text on
        // tvVal10, which matches position i mapping to key i in the plain bar listener.
        if (listOfKeys.contains(0)) {
            binding.layoutLineIndexZero.setVisibility(VISIBLE);
            binding.layoutValueIndexZero.setVisibility(VISIBLE);

            binding.tvVal0.setText(listOfValues.get(0).concat(" ").concat(String.valueOf(listOfKeys.get(0))));
            binding.tvVal1.setText(listOfValues.get(1).concat(" ").concat(String.valueOf(listOfKeys.get(1))));
            binding.tvVal2.setText(listOfValues.get(2).concat(" ").concat(String.valueOf(listOfKeys.get(2))));
            binding.tvVal3.setText(listOfValues.get(3).concat(" ").concat(String.valueOf(listOfKeys.get(3))));
            binding.tvVal4.setText(listOfValues.get(4).concat(" ").concat(String.valueOf(listOfKeys.get(4))));
            binding.tvVal5.setText(listOfValues.get(5).concat(" ").concat(String.valueOf(listOfKeys.get(5))));
            binding.tvVal6.setText(listOfValues.get(6).concat(" ").concat(String.valueOf(listOfKeys.get(6))));
            binding.tvVal7.setText(listOfValues.get(7).concat(" ").concat(String.valueOf(listOfKeys.get(7))));
            binding.tvVal8.setText(listOfValues.get(8).concat(" ").concat(String.valueOf(listOfKeys.get(8))));
            binding.tvVal9.setText(listOfValues.get(9).concat(" ").concat(String.valueOf(listOfKeys.get(9))));
            binding.tvVal10.setText(listOfValues.get(10).concat(" ").concat(String.valueOf(listOfKeys.get(10))));
        } else if (listOfKeys.contains(1)) {
            binding.layoutLineIndexZero.setVisibility(GONE);
            binding.layoutValueIndexZero.setVisibility(GONE);

            // The ten entries fill tvVal1 to tvVal10, matching the plus-one row offset in the
            // plain bar listener.
            binding.tvVal1.setText(listOfValues.get(0).concat(" ").concat(String.valueOf(listOfKeys.get(0))));
            binding.tvVal2.setText(listOfValues.get(1).concat(" ").concat(String.valueOf(listOfKeys.get(1))));
            binding.tvVal3.setText(listOfValues.get(2).concat(" ").concat(String.valueOf(listOfKeys.get(2))));
            binding.tvVal4.setText(listOfValues.get(3).concat(" ").concat(String.valueOf(listOfKeys.get(3))));
            binding.tvVal5.setText(listOfValues.get(4).concat(" ").concat(String.valueOf(listOfKeys.get(4))));
            binding.tvVal6.setText(listOfValues.get(5).concat(" ").concat(String.valueOf(listOfKeys.get(5))));
            binding.tvVal7.setText(listOfValues.get(6).concat(" ").concat(String.valueOf(listOfKeys.get(6))));
            binding.tvVal8.setText(listOfValues.get(7).concat(" ").concat(String.valueOf(listOfKeys.get(7))));
            binding.tvVal9.setText(listOfValues.get(8).concat(" ").concat(String.valueOf(listOfKeys.get(8))));
            binding.tvVal10.setText(listOfValues.get(9).concat(" ").concat(String.valueOf(listOfKeys.get(9))));
        }
    }
}
