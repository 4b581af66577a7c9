/*
 * Compound view that inflates a title and summary TextView pair into this LinearLayout and fills
 * them from XML attributes. Each constructor calls initializeViews, which reads the texts and sp
 * sizes, then binds both children; the setters later update the stored text and its matching
 * child.
 */
package br.com.dortetia.umyangkwantraining.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.dortetia.umyangkwantraining.R;

public class SummaryTextView extends LinearLayout
{
    private String mTitle;
    private int mTitleSize;
    private String mSummary;
    private int mSummarySize;

    private TextView mTvwTitle;
    private TextView mTvwSummary;

    public SummaryTextView(Context context)
    {
        super(context);
        initializeViews(context, null);
    }

    public SummaryTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initializeViews(context, attrs);
    }

    public SummaryTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        initializeViews(context, attrs);
    }

    private void initializeViews(Context context, AttributeSet attrs)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_text_summary, this);

        Resources.Theme ta = context.getTheme();
        // Default style attribute and resource are 0, so values come only from attrs and the
        // theme; with null attrs (the one-argument constructor) both strings read as null and the
        // sizes fall back to their defaults.
        TypedArray typed = ta.obtainStyledAttributes(attrs, R.styleable.SummaryTextView, 0, 0);
        try
        {
            this.mTitle = typed.getString(R.styleable.SummaryTextView_textViewTitle);
            // Read as a plain integer and applied later as sp, so 18 means 18sp; the summary size
            // works the same way with 16.
            this.mTitleSize = typed.getInt(R.styleable.SummaryTextView_textViewTitleSize, 18);

            this.mSummary = typed.getString(R.styleable.SummaryTextView_textViewSummary);
            this.mSummarySize = typed.getInt(R.styleable.SummaryTextView_textViewSummarySize, 16);

        } finally
        {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typed.recycle();
        }

        // The child ids exist only after the inflate above, so this lookup must follow it.
        this.mTvwTitle = findViewById(R.id.txts_view_title);
        this.mTvwTitle.setText(this.mTitle);
        this.mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.mTitleSize);

        this.mTvwSummary = findViewById(R.id.txts_view_summary);
        this.mTvwSummary.setText(this.mSummary);
        this.mTvwSummary.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.mSummarySize);
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String mTitle)
    {
        this.mTitle = mTitle;
        if (mTvwTitle != null)
        {
            this.mTvwTitle.setText(mTitle);
        }
    }

    public String getSummary()
    {
        return mSummary;
    }

    public void setSummary(String mSummary)
    {
        this.mSummary = mSummary;
        if (mTvwSummary != null)
        {
            this.mTvwSummary.setText(mSummary);
        }
    }
}
