/*
 * Fetches the posts once in onCreate and fills the list from the callback; until then ListFragment
 * shows its own progress spinner. The raw body is parsed with org.json, and each object becomes a
 * map that SimpleAdapter's two-line row reads, with the title in text1 and the content in text2.
 * An HTTP error status, an unreadable body, malformed JSON and a network failure all end in
 * showFailed, which puts a message in the empty text.
 */
package com.QuadeMex.Legends2017.SkillGuide.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.SimpleAdapter;

import com.QuadeMex.Legends2017.SkillGuide.R;
import com.QuadeMex.Legends2017.SkillGuide.service.PostService;
import com.QuadeMex.Legends2017.SkillGuide.service.impl.PostServiceImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the server's posts, a JSON array of objects with a title and a content.
 */
public class PostItemFragment extends ListFragment {

    public static PostItemFragment newInstance() {
        return new PostItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostService postService = new PostServiceImpl();
        postService.listData(getString(R.string.base_url), getString(R.string.key_posts)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit does not throw on a non-2xx status; the response arrives here with
                // nothing to parse.
                if (!response.isSuccessful()) {
                    showFailed();
                    return;
                }
                try {
                    // string() reads the whole body into memory and closes it.
                    JSONArray posts = new JSONArray(response.body().string());
                    List<Map<String, String>> items = new ArrayList<>();
                    for (int i = 0; i < posts.length(); i++) {
                        // getJSONObject and getString throw when an element is not an object or
                        // lacks a key, so one bad post fails the whole list instead of being
                        // skipped. getString turns a non-string value into text, so a numeric
                        // title 7 shows as "7".
                        JSONObject post = posts.getJSONObject(i);
                        Map<String, String> item = new HashMap<>();
                        item.put("title", post.getString("title"));
                        item.put("content", post.getString("content"));
                        items.add(item);
                    }
                    // The first adapter set also swaps ListFragment's spinner for the list.
                    setListAdapter(new SimpleAdapter(getContext(), items, android.R.layout.simple_list_item_2,
                            new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
                } catch (IOException | JSONException e) {
                    showFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showFailed();
            }
        });
    }

    private void showFailed() {
        // Without setListShown(true) the spinner would stay up and hide the failure text.
        setEmptyText(getString(R.string.posts_failed));
        setListShown(true);
    }
}
