/*
 * Sends a partial profile update on a worker thread. run() checks each User field and adds it to
 * the form only when it holds a value that passes that field's test, so unset fields are never
 * posted. The reply is parsed into ApiJsonResponseReward and delivered. Any exception, including
 * the one a null user causes at the first getter, ends in a fail_network response through
 * ApiClient.deliverFailure.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;
import com.prinovik.api.dto.User;

import java.util.HashMap;
import org.common.lang.util.StringUtils;

class HomeProfileTask extends Thread {
    private final User user;
    private final ResponseCallback callback;
    final ApiClient client;

    HomeProfileTask(ApiClient client, User user, ResponseCallback callback) {
        this.client = client;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String action = "http://api.service.example/home/profile";
            HashMap<String, String> params = new HashMap<String, String>();
            // Each numeric field is null-checked first because the comparison unboxes the value
            // and would throw on null. A value of 0 counts as unset for education, job, salary,
            // car, marriage, sex, year, month and day.
            if (user.getEducation() != null && user.getEducation() != 0) {
                params.put("education", String.valueOf(user.getEducation()));
            }
            if (!StringUtils.isEmpty(user.getSchool())) {
                params.put("school", user.getSchool());
            }
            if (!StringUtils.isEmpty(user.getNick())) {
                params.put("nick", user.getNick());
            }
            // Height and weight use floors instead of a zero test: a height of 149 or a weight of
            // 34 is left out, while 150 and 35 are sent.
            if (user.getHeight() != null && user.getHeight() >= 150) {
                params.put("height", String.valueOf(user.getHeight()));
            }
            if (user.getWeight() != null && user.getWeight() >= 35) {
                params.put("weight", String.valueOf(user.getWeight()));
            }
            if (user.getJob() != null && user.getJob() != 0) {
                params.put("job", String.valueOf(user.getJob()));
            }
            if (user.getSalary() != null && user.getSalary() != 0) {
                params.put("salary", String.valueOf(user.getSalary()));
            }
            if (user.getCar() != null && user.getCar() != 0) {
                params.put("car", String.valueOf(user.getCar()));
            }
            // mate1 and mate2 need a strictly positive value, so negatives are dropped here,
            // whereas the != 0 fields would send them.
            if (user.getMate1() != null && user.getMate1() > 0) {
                params.put("mate1", String.valueOf(user.getMate1()));
            }
            if (user.getMate2() != null && user.getMate2() > 0) {
                params.put("mate2", String.valueOf(user.getMate2()));
            }
            if (user.getMarriage() != null && user.getMarriage() != 0) {
                params.put("marriage", String.valueOf(user.getMarriage()));
            }
            if (user.getSex() != null && user.getSex() != 0) {
                params.put("sex", String.valueOf(user.getSex()));
            }
            if (user.getYear() != null && user.getYear() != 0) {
                params.put("year", String.valueOf(user.getYear()));
            }
            // Month and day are the only values passed through StringUtils.pad before sending,
            // while year goes out as a plain number.
            if (user.getMonth() != null && user.getMonth() != 0) {
                params.put("month",
                        StringUtils.pad(String.valueOf(user.getMonth()),
                                2, 2));
            }
            if (user.getDay() != null && user.getDay() != 0) {
                params.put("day", StringUtils.pad(String.valueOf(user.getDay()),
                        2, 2));
            }
            // explain and hope are skipped when StringUtils.isEmpty reports them empty, and
            // String.valueOf returns a non-null string unchanged.
            if (!StringUtils.isEmpty(user.getExplain())) {
                params.put("explain", String.valueOf(user.getExplain()));
            }
            // wealth, pro, city and district only need to be non-null, so a 0 in any of them is
            // still posted.
            if (user.getWealth() != null) {
                params.put("wealth", String.valueOf(user.getWealth()));
            }
            if (user.getPro() != null) {
                params.put("pro", String.valueOf(user.getPro()));
            }
            if (user.getCity() != null) {
                params.put("city", String.valueOf(user.getCity()));
            }
            if (user.getDistrict() != null) {
                params.put("district", String.valueOf(user.getDistrict()));
            }
            if (!StringUtils.isEmpty(user.getHope())) {
                params.put("hope", String.valueOf(user.getHope()));
            }
            
            // If every test fails, the map is empty and the post carries no profile fields.
            Log.d(action, params.toString());
            String response = HttpUtils.postForm(action, params);
            Log.d(action, response);
            Gson gson = new Gson();
            ApiJsonResponseReward result = gson.fromJson(response,
                    ApiJsonResponseReward.class);
            if (callback != null) {
                callback.deliver(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.deliverFailure(client, callback, new ApiJsonResponseReward(
                    "fail_network", "\u7f51\u7edc\u4e0d\u7ed9\u529b"));
        }
    }
}
