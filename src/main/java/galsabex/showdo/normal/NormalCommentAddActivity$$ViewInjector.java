/*
 * Binds the views of NormalCommentAddActivity's layout into its fields and wires its click
 * handlers. inject looks up each id through the ButterKnife finder and casts the view into the
 * matching field. For the send, topic and back views it attaches a debouncing listener that
 * forwards the tap to fason, addTopic or back. reset later nulls the five stored fields.
 */
package galsabex.showdo.normal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class NormalCommentAddActivity$$ViewInjector {
    /**
     * findRequiredView fails when an id is missing from source, so the layout must be set before
     * inject runs. Each quoted string only names the field or method for that failure message.
     */
    public static void inject(ButterKnife.Finder finder, final NormalCommentAddActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        target.head_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.normal_detail_comment_content, "field 'normal_detail_comment_content'");
        target.normal_detail_comment_content = (EditText) view;
        view = finder.findRequiredView(source, R.id.fason, "field 'fason' and method 'fason'");
        target.fason = (TextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.fason();
            }
        });
        view = finder.findRequiredView(source, R.id.add_topic_button, "field 'mAddTopic' and method 'addTopic'");
        target.mAddTopic = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.addTopic();
            }
        });
        view = finder.findRequiredView(source, R.id.emoji_data, "field 'emoji_data'");
        target.emoji_data = (RecyclerView) view;
        // The back view gets only a listener and is never stored, which is why reset clears five
        // fields, not six.
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.back();
            }
        });
    }

    public static void reset(NormalCommentAddActivity target) {
        target.head_name = null;
        target.normal_detail_comment_content = null;
        target.fason = null;
        target.mAddTopic = null;
        target.emoji_data = null;
    }
}
