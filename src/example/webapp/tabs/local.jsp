<p id="content">The local tab's page.</p>
