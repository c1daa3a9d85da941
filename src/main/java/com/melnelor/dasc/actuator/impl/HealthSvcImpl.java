/*
 * Polls each stored application node over HTTP and alerts a user when one fails. checkAppHealth
 * loads every record, builds a health URL for each and sends a GET through one shared client. A
 * non-200 status, an I/O error or a malformed URL all lead to sendAppInvalidNotification, which
 * finds the owning application and its notified user and messages them through every MessageSender
 * bean. Nodes are checked one after another, so a slow node delays the rest.
 */
package com.melnelor.dasc.actuator.impl;

import com.melnelor.bdf.base.ext.MessageSender;
import com.melnelor.bdf.framework.core.helper.SpringBeanHelper;
import com.melnelor.bdf.util.base.CollectionUtil;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dasc.actuator.api.HealthSvc;
import com.melnelor.dasc.actuator.impl.jpa.AppHealthConfigEntity;
import com.melnelor.dasc.actuator.impl.jpa.AppHealthConfigRepo;
import com.melnelor.dasc.authorization.api.App;
import com.melnelor.dasc.authorization.api.AppDmn;
import com.melnelor.dasc.authorization.impl.jpa.AppEntity;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HealthSvcImpl implements HealthSvc {
    Logger logger = LoggerFactory.getLogger(getClass());
    private static final String HEALTH_SUFFIX = "/h/health";
    private static final int TIMEOUT_MILLIS = 5000;
    /**
     * One client is built per service instance and reused for every probe; connecting and waiting
     * for data are each limited to 5000 ms, so an unreachable node cannot stall the sweep
     * indefinitely.
     */
    CloseableHttpClient httpClient = HttpClients.custom().setDefaultRequestConfig(RequestConfig.custom()
            .setConnectTimeout(TIMEOUT_MILLIS).setSocketTimeout(TIMEOUT_MILLIS).build()).build();
    @Autowired
    AppHealthConfigRepo appHealthConfigRepo;
    @Autowired
    AppDmn appDmn;
    @Autowired
    UserDmn userSvc;
    @Override
    public void checkAppHealth() {
         List<AppHealthConfigEntity> appHealthConfs = appHealthConfigRepo.findAll();
         for(AppHealthConfigEntity appHealthConfigEntity : appHealthConfs){
             checkAppHealth(appHealthConfigEntity);
         }

    }
    /**
     * Records with a blank URL prefix are skipped without any log or alert.
     */
    public void checkAppHealth(AppHealthConfigEntity appHealthConfigEntity){
        if(StringUtils.isNotBlank(appHealthConfigEntity.getNodeUrlPrefix())){
            String prefix = appHealthConfigEntity.getNodeUrlPrefix();
            if(prefix.endsWith("/")){
                prefix = prefix.substring(0, prefix.length() - 1);
            }
            String url = prefix + HEALTH_SUFFIX;
            // Creating the HttpGet inside the resource clause lets the IllegalArgumentException
            // from an invalid URL reach the catch below; the response is closed after the status
            // check.
            try (CloseableHttpResponse httpResponse = httpClient.execute(new HttpGet(url))) {
                // Any status other than 200, including redirects and other 2xx codes, is treated
                // as a failed node.
                if(HttpStatus.SC_OK != httpResponse.getStatusLine().getStatusCode()){
                    sendAppInvalidNotification(appHealthConfigEntity);
                }
            } catch (IOException | IllegalArgumentException e) {
                logger.error(String.format("访问%s出错",url), e );
                sendAppInvalidNotification(appHealthConfigEntity);
            }
        }
    }

    /**
     * Senders are fetched from the application context on each call. A message goes out only when
     * at least one MessageSender bean exists, the record has an application GUID, the application
     * is found, and it names a user to notify.
     */
    private void sendAppInvalidNotification(AppHealthConfigEntity appHealthConfigEntity) {
         Map<String, MessageSender> messageSenderMaps = SpringBeanHelper.getApplicationContext().getBeansOfType(MessageSender.class);
        Collection<MessageSender> messageSenders = messageSenderMaps.values();
        if(CollectionUtil.isNotEmpty(messageSenders)){
            String appGuid = appHealthConfigEntity.getAppGuid();
            if(StringUtils.isNotBlank(appGuid)){
                List<AppEntity> apps = appDmn.findByGuids(Arrays.asList(appGuid));
                if(CollectionUtil.isNotEmpty(apps)){
                    // Only the first application returned for the GUID is used.
                    App app = apps.get(0);
                    if(StringUtils.isNotBlank(app.getNotifiedUserGuid())){
                        //查询到需要通知的用户,发送提醒
                        UserEntity user = userSvc.loadByGuid(app.getNotifiedUserGuid());
                        String message  = String.format("应用【%s】的节点【%s】无法访问！", app.getName(), appHealthConfigEntity.getNodeUrlPrefix());
                        // Each sender gets the same text, addressed by the user's login name.
                        for(MessageSender sender : messageSenders){
                            sender.send(user.getLoginName(),message);
                        }
                    }
                }
            }
        }
    }
}
