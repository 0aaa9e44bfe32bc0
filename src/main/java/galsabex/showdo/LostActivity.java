/*
 * Shows a placeholder screen whose text is picked at random from five fixed messages when the
 * screen is created; tapping back closes it.
 */
package galsabex.showdo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.common.ShowBaseActivity;

public class LostActivity extends ShowBaseActivity {
    @InjectView(R.id.lost_word)
    TextView lost_word;
    private int n;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost);
        // Must come after setContentView and before random(), which writes into lost_word.
        ButterKnife.inject(this);
        random();
    }
    @OnClick(R.id.back)
    void clickBack(){
        finish();
    }
    private void random(){
        // Math.random() returns a value in [0, 1), so times 5 truncated is 0 to 4 and n is 1 to 5.
        // For example, 0.73 gives 3.65, then 3, so n is 4; every case is reachable.
        n = (int)(Math.random() * 5) + 1;
        switch (n){
            case 1:
                lost_word.setText("秀兜正在慢慢长大，不要心急哦");
                break;
            case 2:
                lost_word.setText("程序猿正在打瞌睡呐，打醒他写代码");
                break;
            case 3:
                lost_word.setText("这个页面哪去了？先看看别的吧");
                break;
            case 4:
                lost_word.setText("产品经理去便便了，不要心急");
                break;
            case 5:
                lost_word.setText("前面的路还没修好，先去别处兜兜风");
                break;
        }
    }
}
