// Stand-in for the messaging service of the com.melnelor.bdf framework: it only logs each message.
package com.melnelor.bdf.base.ext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class LogMessageSender implements MessageSender {

    Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void send(String loginName, String message) {
        logger.info("发送给{}: {}", loginName, message);
    }
}
