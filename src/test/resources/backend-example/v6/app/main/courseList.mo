{"returnCode":"0","returnMsg":"ok","data":{"page":"1","pageTotal":"1","pageSize":"10",
"dailySentence":{"productName":"每日一句","productPrice":"99#199","isRole":"0","isRenewal":"0","descripe":""},"dailyParagraph":{"productName":"每日美文","productPrice":"99#199","isRole":"0","isRenewal":"0","descripe":""},
"idiom":{"productName":"成语故事","productPrice":"99#199","isRole":"0","isRenewal":"0","descripe":"成语"},
"picAndWrite":{"productName":"看图写话","productPrice":"99#199","isRole":"0","isRenewal":"0","descripe":"写话"},
"banner":[{"publicityUrl":"","publicityLink":"","publicityType":"1"}],"excellentCourse":[],
"allCourseList":[{"productCourseId":"1","productId":"1","courseTitle":"阅读方法课","courseCover":"","courseType":"1","tag":[]}]}}
