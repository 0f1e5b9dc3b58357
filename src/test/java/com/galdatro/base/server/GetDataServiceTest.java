package com.galdatro.base.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galdatro.base.TestSupport;
import com.galdatro.base.db.entity.Question;
import com.galdatro.base.db.entity.UserLoginData;
import com.galdatro.base.server.entity.QuestionsData;
import com.galdatro.base.server.entity.ServerResponse;
import com.galdatro.base.service.GetDataService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class GetDataServiceTest {

    private GetDataService service;

    @Before
    public void setUp() {
        TestSupport.backend();
        service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
    }

    private Response<ServerResponse<UserLoginData>> login(String user, String password) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user);
        params.put("password", password);
        return service.loginWithCredentials(params).execute();
    }

    @Test
    public void loginIsAcceptedByEmailOrPhoneAndRefusedWithAMessage() throws Exception {
        Response<ServerResponse<UserLoginData>> accepted = login("9876543210", "secret");
        assertEquals(200, accepted.code());
        assertEquals("Asha Rao", accepted.body().getData().getFullName());
        assertNotNull(accepted.body().getData().getToken());

        Response<ServerResponse<UserLoginData>> refused = login("doctor@example.com", "wrong");
        assertEquals(401, refused.code());
        assertTrue(new JSONObject(refused.errorBody().string()).has("message"));
    }

    @Test
    public void syncedQuestionsParseIntoEntities() throws Exception {
        String token = login("doctor@example.com", "secret").body().getData().getToken();
        Response<ServerResponse<QuestionsData>> response = service.syncQuestionData("Bearer " + token, "questions").execute();
        Question first = response.body().getData().getQuestions().get(0);
        assertEquals(Integer.valueOf(1), first.getId());
        assertEquals("testskill", first.getQuestionCategory());
        assertEquals(4, first.getQuestionOptions().size());

        assertEquals(401, service.syncQuestionData("Bearer unknown", "questions").execute().code());
    }
}
