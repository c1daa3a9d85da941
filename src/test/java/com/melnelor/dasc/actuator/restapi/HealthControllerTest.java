/*
 * Drives the app health REST endpoints through MockMvc on an in-memory H2 database, with
 * MessageSender mocked so notifications can be verified. The add and list helpers wrap the addNode
 * and listNodes calls that each test builds on. The tests share one database, so each uses its own
 * app guids.
 */
package com.melnelor.dasc.actuator.restapi;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.melnelor.bdf.base.ext.MessageSender;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
@AutoConfigureMockMvc
class HealthControllerTest {

    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;
    /**
     * Replaces the MessageSender bean with a mock, so sends are recorded and can be verified.
     */
    @MockBean
    MessageSender sender;

    ResultActions add(String app, String url) throws Exception {
        return mvc.perform(post("/apps/health/addNode").param("guid", app).param("accessUrl", url));
    }

    ResultActions list(String app) throws Exception {
        return mvc.perform(get("/apps/health/listNodes").param("guid", app));
    }

    @Test
    void addRefusesADuplicate() throws Exception {
        // A second identical add must fail with a business message and leave one row.
        add("A1", "http://n1").andExpect(jsonPath("$.success").value(true));
        add("A1", "http://n1").andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.message").value("应用已经存在该访问url"));
        list("A1").andExpect(jsonPath("$.data", hasSize(1)));
    }

    @Test
    void listShowsOnlyTheAppsNodes() throws Exception {
        add("L1", "http://n1");
        add("L2", "http://n2");
        list("L1").andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].appGuid").value("L1"))
                .andExpect(jsonPath("$.data[0].nodeUrlPrefix").value("http://n1"))
                .andExpect(jsonPath("$.data[0].guid").isString());
    }

    @Test
    void deleteRemovesTheNode() throws Exception {
        add("D1", "http://n1");
        // deleteNode takes the node's own guid, not the app guid, so it is read from the list
        // response.
        String guid = JsonPath.read(list("D1").andReturn().getResponse().getContentAsString(), "$.data[0].guid");
        mvc.perform(post("/apps/health/deleteNode").param("guid", guid)).andExpect(jsonPath("$.success").value(true));
        list("D1").andExpect(jsonPath("$.data", hasSize(0)));
    }

    @Test
    void checkNotifiesOnlyForAFailingNodeOfAKnownApp() throws Exception {
        // Local node: only /ok/h/health answers 200, which is the path the node/ok/ prefix must
        // reach to send no message. Other paths get 404, and -1 means no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(x.getRequestURI().getPath().equals("/ok/h/health") ? 200 : 404, -1);
            x.close();
        });
        server.start();
        // Binds and then releases a free port, so connections to it are refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String node = "http://127.0.0.1:" + server.getAddress().getPort();
        // Stays bound but never accepts, so requests to it get no reply.
        try (ServerSocket silent = new ServerSocket(0)) {
            // Clears nodes added by other tests so the check probes only the ones below.
            jdbc.update("delete from app_health_config_entity");
            // App C1 notifies user U1, whose login name alice is the expected recipient.
            jdbc.update("insert into app_entity(guid, name, notified_user_guid) values ('C1', 'demo', 'U1')");
            jdbc.update("insert into user_entity(guid, login_name) values ('U1', 'alice')");
            add("C1", "http://127.0.0.1:" + closed);
            add("C1", node + "/ok/");
            add("C1", node + "/bad");
            // NOAPP has no app_entity row, so its failing node must not cause a message.
            add("NOAPP", node + "/bad");
            add("C1", "http://127.0.0.1:" + silent.getLocalPort());
            // The preemptive timeout fails the test rather than hanging if the silent node stalls
            // the check.
            assertTimeoutPreemptively(Duration.ofSeconds(30),
                    () -> mvc.perform(get("/h/check")).andExpect(jsonPath("$.success").value(true)));
            // Three messages: the 404 node, the refused port and the silent port, each naming the
            // prefix as it was added.
            verify(sender).send("alice", "应用【demo】的节点【" + node + "/bad】无法访问！");
            verify(sender).send("alice", "应用【demo】的节点【http://127.0.0.1:" + closed + "】无法访问！");
            verify(sender).send("alice", "应用【demo】的节点【http://127.0.0.1:" + silent.getLocalPort() + "】无法访问！");
            verifyNoMoreInteractions(sender);
        } finally {
            server.stop(0);
        }
    }
}
